package model;

/**
 * The logged-in user as SharedPrefManager stores it: only the first name is kept.
 */
public class User {

    private String firstName;

    public User(String firstName) {
        this.firstName = firstName;
    }

    public String getFirstName() {
        return firstName;
    }
}
