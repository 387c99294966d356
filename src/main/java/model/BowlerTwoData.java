/*
 * Mirrors the nine-field layout of BowlerOneData for a second set of rows, with every field under
 * the Team2 prefix. The two classes share no type, so code handling both must call each one's
 * accessors separately. All values are Strings that plain accessor pairs store and return
 * unchanged, with no validation and no default other than null.
 */
package model;

public class BowlerTwoData {

    /**
     * Fields stay null until their setter runs, because the default constructor assigns nothing.
     */
    private String mTeam2BowlerId;
    private String mTeam2BowlerName;
    private String mTeam2BowlerOvers;
    private String mTeam2BowlerMedian;
    private String mTeam2BowlerRuns;
    private String mTeam2BowlerWicket;
    private String mTeam2BowlerNoBall;
    private String mTeam2BowlerWideBall;
    private String mTeam2BowlerEco;


    public String getmTeam2BowlerId() {
        return mTeam2BowlerId;
    }

    public void setmTeam2BowlerId(String mTeam2BowlerId) {
        this.mTeam2BowlerId = mTeam2BowlerId;
    }

    public String getmTeam2BowlerName() {
        return mTeam2BowlerName;
    }

    public void setmTeam2BowlerName(String mTeam2BowlerName) {
        this.mTeam2BowlerName = mTeam2BowlerName;
    }

    public String getmTeam2BowlerOvers() {
        return mTeam2BowlerOvers;
    }

    public void setmTeam2BowlerOvers(String mTeam2BowlerOvers) {
        this.mTeam2BowlerOvers = mTeam2BowlerOvers;
    }

    public String getmTeam2BowlerMedian() {
        return mTeam2BowlerMedian;
    }

    public void setmTeam2BowlerMedian(String mTeam2BowlerMedian) {
        this.mTeam2BowlerMedian = mTeam2BowlerMedian;
    }

    public String getmTeam2BowlerRuns() {
        return mTeam2BowlerRuns;
    }

    /**
     * Runs are accepted as any String, so Integer.parseInt on the stored text fails with
     * NumberFormatException for null, empty or non-numeric input.
     */
    public void setmTeam2BowlerRuns(String mTeam2BowlerRuns) {
        this.mTeam2BowlerRuns = mTeam2BowlerRuns;
    }

    public String getmTeam2BowlerWicket() {
        return mTeam2BowlerWicket;
    }

    public void setmTeam2BowlerWicket(String mTeam2BowlerWicket) {
        this.mTeam2BowlerWicket = mTeam2BowlerWicket;
    }

    public String getmTeam2BowlerNoBall() {
        return mTeam2BowlerNoBall;
    }

    public void setmTeam2BowlerNoBall(String mTeam2BowlerNoBall) {
        this.mTeam2BowlerNoBall = mTeam2BowlerNoBall;
    }

    public String getmTeam2BowlerWideBall() {
        return mTeam2BowlerWideBall;
    }

    public void setmTeam2BowlerWideBall(String mTeam2BowlerWideBall) {
        this.mTeam2BowlerWideBall = mTeam2BowlerWideBall;
    }

    public String getmTeam2BowlerEco() {
        return mTeam2BowlerEco;
    }

    /**
     * This is the last accessor pair, and every accessor here is written by hand, so a new field
     * needs its own getter and setter added the same way.
     */
    public void setmTeam2BowlerEco(String mTeam2BowlerEco) {
        this.mTeam2BowlerEco = mTeam2BowlerEco;
    }
}
