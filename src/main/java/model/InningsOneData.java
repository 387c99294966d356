/*
 * Holds eleven Strings for one row: eight per-player values plus a total, an extra total and a
 * next-player value in the same object. No method derives one field from another, so a total set
 * here is not checked against the per-player values, and every field is null until its setter
 * runs.
 */
package model;

public class InningsOneData {

    private String mTeam1PlayerId;
    private String mTeam1PlayerName;
    private String mTeam1PlayerOut;
    private String mTeam1PlayerRun;
    private String mTeam1PlayerBall;
    private String mTeam1PlayerFour;
    private String mTeam1PlayerSix;
    private String mTeam1PlayerStrikeRate;
    /**
     * Each row object carries its own total and extra total, so keeping them consistent across
     * rows is up to whoever fills them.
     */
    private String mTeam1TotalRuns;
    private String mTeam1ExtraTotalRun;
    private String mTeam1NextPlayer;


    public String getmTeam1TotalRuns() {
        return mTeam1TotalRuns;
    }

    public void setmTeam1TotalRuns(String mTeam1TotalRuns) {
        this.mTeam1TotalRuns = mTeam1TotalRuns;
    }

    public String getmTeam1ExtraTotalRun() {
        return mTeam1ExtraTotalRun;
    }

    public void setmTeam1ExtraTotalRun(String mTeam1ExtraTotalRun) {
        this.mTeam1ExtraTotalRun = mTeam1ExtraTotalRun;
    }

    public String getmTeam1PlayerOut() {
        return mTeam1PlayerOut;
    }

    public void setmTeam1PlayerOut(String mTeam1PlayerOut) {
        this.mTeam1PlayerOut = mTeam1PlayerOut;
    }

    public String getmTeam1PlayerRun() {
        return mTeam1PlayerRun;
    }

    public void setmTeam1PlayerRun(String mTeam1PlayerRun) {
        this.mTeam1PlayerRun = mTeam1PlayerRun;
    }

    public String getmTeam1PlayerBall() {
        return mTeam1PlayerBall;
    }

    public void setmTeam1PlayerBall(String mTeam1PlayerBall) {
        this.mTeam1PlayerBall = mTeam1PlayerBall;
    }

    public String getmTeam1PlayerFour() {
        return mTeam1PlayerFour;
    }

    public void setmTeam1PlayerFour(String mTeam1PlayerFour) {
        this.mTeam1PlayerFour = mTeam1PlayerFour;
    }

    public String getmTeam1PlayerSix() {
        return mTeam1PlayerSix;
    }

    public void setmTeam1PlayerSix(String mTeam1PlayerSix) {
        this.mTeam1PlayerSix = mTeam1PlayerSix;
    }

    /**
     * Strike rate is stored as given, not computed from run and ball; setting run 30 and ball 20
     * leaves this field holding whatever it held before.
     */
    public String getmTeam1PlayerStrikeRate() {
        return mTeam1PlayerStrikeRate;
    }

    public void setmTeam1PlayerStrikeRate(String mTeam1PlayerStrikeRate) {
        this.mTeam1PlayerStrikeRate = mTeam1PlayerStrikeRate;
    }

    public String getmTeam1NextPlayer() {
        return mTeam1NextPlayer;
    }

    public void setmTeam1NextPlayer(String mTeam1NextPlayer) {
        this.mTeam1NextPlayer = mTeam1NextPlayer;
    }

    /**
     * Accessors are ordered differently from the field declarations, so locate members by name,
     * not position.
     */
    public String getmTeam1PlayerId() {
        return mTeam1PlayerId;
    }

    public void setmTeam1PlayerId(String mTeam1PlayerId) {
        this.mTeam1PlayerId = mTeam1PlayerId;
    }

    public String getmTeam1PlayerName() {
        return mTeam1PlayerName;
    }

    public void setmTeam1PlayerName(String mTeam1PlayerName) {
        this.mTeam1PlayerName = mTeam1PlayerName;
    }
}
