/*
 * Carries nine text values for one row, each kept in its own private String field and read or
 * replaced only through a matching getter and setter pair. Nothing ties the fields together: no
 * constructor sets them, no setter checks or changes its input, and callers can fill them in any
 * order or leave some unset.
 */
package model;

public class BowlerOneData {

    /**
     * Every field starts as null, so a getter called before its setter returns null rather than an
     * empty string.
     */
    private String mTeam1BowlerId;
    private String mTeam1BowlerName;
    private String mTeam1BowlerOvers;
    private String mTeam1BowlerMedian;
    private String mTeam1BowlerRuns;
    private String mTeam1BowlerWicket;
    private String mTeam1BowlerNoBall;
    private String mTeam1BowlerWideBall;
    private String mTeam1BowlerEco;


    public String getmTeam1BowlerId() {
        return mTeam1BowlerId;
    }

    public void setmTeam1BowlerId(String mTeam1BowlerId) {
        this.mTeam1BowlerId = mTeam1BowlerId;
    }

    public String getmTeam1BowlerName() {
        return mTeam1BowlerName;
    }

    public void setmTeam1BowlerName(String mTeam1BowlerName) {
        this.mTeam1BowlerName = mTeam1BowlerName;
    }

    /**
     * Overs are kept as text, so a value such as 4.2 is returned exactly as stored, and
     * Double.parseDouble on an unset field throws NullPointerException.
     */
    public String getmTeam1BowlerOvers() {
        return mTeam1BowlerOvers;
    }

    public void setmTeam1BowlerOvers(String mTeam1BowlerOvers) {
        this.mTeam1BowlerOvers = mTeam1BowlerOvers;
    }

    public String getmTeam1BowlerMedian() {
        return mTeam1BowlerMedian;
    }

    public void setmTeam1BowlerMedian(String mTeam1BowlerMedian) {
        this.mTeam1BowlerMedian = mTeam1BowlerMedian;
    }

    public String getmTeam1BowlerRuns() {
        return mTeam1BowlerRuns;
    }

    public void setmTeam1BowlerRuns(String mTeam1BowlerRuns) {
        this.mTeam1BowlerRuns = mTeam1BowlerRuns;
    }

    public String getmTeam1BowlerWicket() {
        return mTeam1BowlerWicket;
    }

    public void setmTeam1BowlerWicket(String mTeam1BowlerWicket) {
        this.mTeam1BowlerWicket = mTeam1BowlerWicket;
    }

    public String getmTeam1BowlerNoBall() {
        return mTeam1BowlerNoBall;
    }

    public void setmTeam1BowlerNoBall(String mTeam1BowlerNoBall) {
        this.mTeam1BowlerNoBall = mTeam1BowlerNoBall;
    }

    public String getmTeam1BowlerWideBall() {
        return mTeam1BowlerWideBall;
    }

    public void setmTeam1BowlerWideBall(String mTeam1BowlerWideBall) {
        this.mTeam1BowlerWideBall = mTeam1BowlerWideBall;
    }

    public String getmTeam1BowlerEco() {
        return mTeam1BowlerEco;
    }

    public void setmTeam1BowlerEco(String mTeam1BowlerEco) {
        this.mTeam1BowlerEco = mTeam1BowlerEco;
    }
}
