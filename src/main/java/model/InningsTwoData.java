/*
 * Mirrors InningsOneData with Team2-prefixed names: eleven Strings covering per-player values, a
 * next-player value, an extra total and a total, each with a plain getter and setter. The classes
 * share no supertype, so the same data from the two sides cannot be handled through one reference
 * type. Values are stored and returned unchanged, and are null until set.
 */
package model;

public class InningsTwoData {
    private String mTeam2PlayerId;
    private String mTeam2PlayerName;
    private String mTeam2PlayerOut;
    private String mTeam2PlayerRun;
    private String mTeam2PlayerBall;
    private String mTeam2PlayerFour;
    private String mTeam2PlayerSix;
    private String mTeam2PlayerStrikeRate;
    /**
     * These last three fields are declared in a different order than in InningsOneData, which has
     * no effect on behaviour.
     */
    private String mTeam2NextPlayer;
    private String mTeam2ExtraTotalRun;
    private String mTeam2TotalRuns;


    public String getmTeam2PlayerId() {
        return mTeam2PlayerId;
    }

    public void setmTeam2PlayerId(String mTeam2PlayerId) {
        this.mTeam2PlayerId = mTeam2PlayerId;
    }

    public String getmTeam2PlayerName() {
        return mTeam2PlayerName;
    }

    public void setmTeam2PlayerName(String mTeam2PlayerName) {
        this.mTeam2PlayerName = mTeam2PlayerName;
    }

    public String getmTeam2PlayerOut() {
        return mTeam2PlayerOut;
    }

    public void setmTeam2PlayerOut(String mTeam2PlayerOut) {
        this.mTeam2PlayerOut = mTeam2PlayerOut;
    }

    public String getmTeam2PlayerRun() {
        return mTeam2PlayerRun;
    }

    public void setmTeam2PlayerRun(String mTeam2PlayerRun) {
        this.mTeam2PlayerRun = mTeam2PlayerRun;
    }

    public String getmTeam2PlayerBall() {
        return mTeam2PlayerBall;
    }

    public void setmTeam2PlayerBall(String mTeam2PlayerBall) {
        this.mTeam2PlayerBall = mTeam2PlayerBall;
    }

    public String getmTeam2PlayerFour() {
        return mTeam2PlayerFour;
    }

    public void setmTeam2PlayerFour(String mTeam2PlayerFour) {
        this.mTeam2PlayerFour = mTeam2PlayerFour;
    }

    public String getmTeam2PlayerSix() {
        return mTeam2PlayerSix;
    }

    public void setmTeam2PlayerSix(String mTeam2PlayerSix) {
        this.mTeam2PlayerSix = mTeam2PlayerSix;
    }

    public String getmTeam2PlayerStrikeRate() {
        return mTeam2PlayerStrikeRate;
    }

    /**
     * Accepts any String; a value like 150.00 is not recomputed from the run and ball fields.
     */
    public void setmTeam2PlayerStrikeRate(String mTeam2PlayerStrikeRate) {
        this.mTeam2PlayerStrikeRate = mTeam2PlayerStrikeRate;
    }

    public String getmTeam2NextPlayer() {
        return mTeam2NextPlayer;
    }

    public void setmTeam2NextPlayer(String mTeam2NextPlayer) {
        this.mTeam2NextPlayer = mTeam2NextPlayer;
    }

    public String getmTeam2ExtraTotalRun() {
        return mTeam2ExtraTotalRun;
    }

    public void setmTeam2ExtraTotalRun(String mTeam2ExtraTotalRun) {
        this.mTeam2ExtraTotalRun = mTeam2ExtraTotalRun;
    }

    public String getmTeam2TotalRuns() {
        return mTeam2TotalRuns;
    }

    /**
     * Each object keeps its own total, so setting it on one row leaves other rows unchanged.
     */
    public void setmTeam2TotalRuns(String mTeam2TotalRuns) {
        this.mTeam2TotalRuns = mTeam2TotalRuns;
    }
}
