/*
 * Holds one entry of a user's history as plain strings: the user's name, number, image, coin
 * totals (held, spent, won), a result, and the names and logos of two teams. Each field has a
 * getter and setter that store or return the value unchanged, with no checks or conversion. Coin
 * amounts therefore stay text, and callers must parse them before doing arithmetic. Fields that
 * were never set return null.
 */
package model;

public class UserHistoryData {
    private String mUserTopName;

    public String getmUserTopNumber() {
        return mUserTopNumber;
    }

    public void setmUserTopNumber(String mUserTopNumber) {
        this.mUserTopNumber = mUserTopNumber;
    }

    private String mUserTopNumber;
    public String getmTeamNameOne() {
        return mTeamNameOne;
    }

    public void setmTeamNameOne(String mTeamNameOne) {
        this.mTeamNameOne = mTeamNameOne;
    }

    public String getmTeamNameTwo() {
        return mTeamNameTwo;
    }

    public void setmTeamNameTwo(String mTeamNameTwo) {
        this.mTeamNameTwo = mTeamNameTwo;
    }

    public String getmTeamLogoOne() {
        return mTeamLogoOne;
    }

    public void setmTeamLogoOne(String mTeamLogoOne) {
        this.mTeamLogoOne = mTeamLogoOne;
    }

    public String getmTeamLogoTwo() {
        return mTeamLogoTwo;
    }

    public void setmTeamLogoTwo(String mTeamLogoTwo) {
        this.mTeamLogoTwo = mTeamLogoTwo;
    }

    private String mUserTopImage;
    private String mUserTopCoins;
    private String mUserSpendCoins;
    private String mUserWinCoins;
    private String mResult;
    /**
     * Each of these lines declares two fields, one per team, and each has its own getter and
     * setter above.
     */
    private String mTeamNameOne,mTeamNameTwo;
    private String mTeamLogoOne,mTeamLogoTwo;

    public String getmUserSpendCoins() {
        return mUserSpendCoins;
    }

    public void setmUserSpendCoins(String mUserSpendCoins) {
        this.mUserSpendCoins = mUserSpendCoins;
    }

    public String getmUserWinCoins() {
        return mUserWinCoins;
    }

    public void setmUserWinCoins(String mUserWinCoins) {
        this.mUserWinCoins = mUserWinCoins;
    }

    public String getmResult() {
        return mResult;
    }

    public void setmResult(String mResult) {
        this.mResult = mResult;
    }

    public String getmUserTopName() {
        return mUserTopName;
    }

    public void setmUserTopName(String mUserTopName) {
        this.mUserTopName = mUserTopName;
    }

    public String getmUserTopImage() {
        return mUserTopImage;
    }

    public void setmUserTopImage(String mUserTopImage) {
        this.mUserTopImage = mUserTopImage;
    }

    public String getmUserTopCoins() {
        return mUserTopCoins;
    }

    public void setmUserTopCoins(String mUserTopCoins) {
        this.mUserTopCoins = mUserTopCoins;
    }

}
