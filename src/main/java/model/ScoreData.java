/*
 * Holds the full set of values for one entry as thirty-two independent String fields, running from
 * identifiers and names through scores, overs, wickets, rates and current-player details to
 * status, time, venue and a data path. Each field has one getter and one setter that store and
 * return the reference unchanged, and none of them trims, parses or validates. Fields start null,
 * so a partly filled object is normal and readers must expect null for anything not assigned.
 */
package model;

public class ScoreData {

    /**
     * IDs are Strings, so compare them with equals; == checks reference identity and can be false
     * for equal text.
     */
    private String mMatchID;
    private String mSeriesName;
    private String mSeriesType;
    private String mTeamName1;
    private String mTeamName2;
    private String mTeam1Logo;
    private String mTeam2Logo;
    private String mMatchMOM;
    /**
     * Score, over and wicket are separate fields for each side, so text such as 150/3 has to be
     * joined by the caller from the score and wicket values.
     */
    private String mTeam1Score;
    private String mTeam2Score;
    private String mTeam1Over;
    private String mTeam2Over;
    private String mTeam1Wicket;
    private String mTeam2Wicket;
    /**
     * Flag IDs are held apart from the logo fields, so setting one does not touch the other.
     */
    private String mTeamOneFlagID;
    private String mTeamTwoFlagID;
    private String mTeamStatus;
    private String mTeamPreOver;
    private String mMatchStatus;
    private String mMatchTime;
    private String mTeamLastWicket;
    /**
     * Rates are text as given, and nothing recomputes them when score or over changes.
     */
    private String mTeamCurRunRate;
    private String mTeamReqRunRate;
    private String mTeamCurPartnerShip;
    private String mTeamCurBowlerName;
    /**
     * Striker and non-striker each need both a name and a run value set, and the two are not
     * linked, so updating one leaves the other as it was.
     */
    private String mTeamStrikerName;
    private String mTeamStrikerRun;
    private String mTeamNonStrikerName;
    private String mTeamNonStrikerRun;
    /**
     * The data path is another plain String, not validated as a path or location.
     */
    private String mDataPath;
    private String mMatchVenue;
    private String mTeamToss;


    /**
     * Accessors appear in a different order from the fields, so find members by name.
     */
    public String getmMatchTime() {
        return mMatchTime;
    }

    public void setmMatchTime(String mMatchTime) {
        this.mMatchTime = mMatchTime;
    }

    /**
     * Returns null when the ID was never set, so callers that use it as a lookup key must handle
     * that case.
     */
    public String getmMatchID() {
        return mMatchID;
    }

    public void setmMatchID(String mMatchID) {
        this.mMatchID = mMatchID;
    }

    public String getmTeamOneFlagID() {
        return mTeamOneFlagID;
    }

    public void setmTeamOneFlagID(String mTeamOneFlagID) {
        this.mTeamOneFlagID = mTeamOneFlagID;
    }

    public String getmTeamTwoFlagID() {
        return mTeamTwoFlagID;
    }

    public void setmTeamTwoFlagID(String mTeamTwoFlagID) {
        this.mTeamTwoFlagID = mTeamTwoFlagID;
    }

    public String getmTeamCurBowlerName() {
        return mTeamCurBowlerName;
    }

    public void setmTeamCurBowlerName(String mTeamCurBowlerName) {
        this.mTeamCurBowlerName = mTeamCurBowlerName;
    }

    public String getmTeamStrikerName() {
        return mTeamStrikerName;
    }

    public void setmTeamStrikerName(String mTeamStrikerName) {
        this.mTeamStrikerName = mTeamStrikerName;
    }

    public String getmTeamStrikerRun() {
        return mTeamStrikerRun;
    }

    public void setmTeamStrikerRun(String mTeamStrikerRun) {
        this.mTeamStrikerRun = mTeamStrikerRun;
    }

    public String getmTeamNonStrikerName() {
        return mTeamNonStrikerName;
    }

    public void setmTeamNonStrikerName(String mTeamNonStrikerName) {
        this.mTeamNonStrikerName = mTeamNonStrikerName;
    }

    public String getmTeamNonStrikerRun() {
        return mTeamNonStrikerRun;
    }

    public void setmTeamNonStrikerRun(String mTeamNonStrikerRun) {
        this.mTeamNonStrikerRun = mTeamNonStrikerRun;
    }

    public String getmTeamCurPartnerShip() {
        return mTeamCurPartnerShip;
    }

    /**
     * Setters replace the previous value outright, and passing null returns a field to its initial
     * state.
     */
    public void setmTeamCurPartnerShip(String mTeamCurPartnerShip) {
        this.mTeamCurPartnerShip = mTeamCurPartnerShip;
    }

    public String getmTeamReqRunRate() {
        return mTeamReqRunRate;
    }

    public void setmTeamReqRunRate(String mTeamReqRunRate) {
        this.mTeamReqRunRate = mTeamReqRunRate;
    }

    public String getmTeamCurRunRate() {
        return mTeamCurRunRate;
    }

    public void setmTeamCurRunRate(String mTeamCurRunRate) {
        this.mTeamCurRunRate = mTeamCurRunRate;
    }

    public String getmTeamLastWicket() {
        return mTeamLastWicket;
    }

    public void setmTeamLastWicket(String mTeamLastWicket) {
        this.mTeamLastWicket = mTeamLastWicket;
    }

    /**
     * Team names are held apart from the Team1 and Team2 score fields, and the class does not
     * enforce that a name and its score belong to the same side.
     */
    public String getmTeamName1() {
        return mTeamName1;
    }

    public void setmTeamName1(String mTeamName1) {
        this.mTeamName1 = mTeamName1;
    }

    public String getmTeamName2() {
        return mTeamName2;
    }

    public void setmTeamName2(String mTeamName2) {
        this.mTeamName2 = mTeamName2;
    }

    public String getmMatchMOM() {
        return mMatchMOM;
    }

    public void setmMatchMOM(String mMatchMOM) {
        this.mMatchMOM = mMatchMOM;
    }

    public String getmMatchVenue() {
        return mMatchVenue;
    }

    public void setmMatchVenue(String mMatchVenue) {
        this.mMatchVenue = mMatchVenue;
    }

    public String getmTeamToss() {
        return mTeamToss;
    }

    public void setmTeamToss(String mTeamToss) {
        this.mTeamToss = mTeamToss;
    }

    public String getmSeriesName() {
        return mSeriesName;
    }

    public void setmSeriesName(String mSeriesName) {
        this.mSeriesName = mSeriesName;
    }

    public String getmSeriesType() {
        return mSeriesType;
    }

    public void setmSeriesType(String mSeriesType) {
        this.mSeriesType = mSeriesType;
    }

    public String getmDataPath() {
        return mDataPath;
    }

    public void setmDataPath(String mDataPath) {
        this.mDataPath = mDataPath;
    }

    /**
     * Logo values are stored as given, with no check on format or length.
     */
    public String getmTeam1Logo() {
        return mTeam1Logo;
    }

    public void setmTeam1Logo(String mTeam1Logo) {
        this.mTeam1Logo = mTeam1Logo;
    }

    public String getmTeam2Logo() {
        return mTeam2Logo;
    }

    public void setmTeam2Logo(String mTeam2Logo) {
        this.mTeam2Logo = mTeam2Logo;
    }

    public String getmTeam1Score() {
        return mTeam1Score;
    }

    public void setmTeam1Score(String mTeam1Score) {
        this.mTeam1Score = mTeam1Score;
    }

    public String getmTeam2Score() {
        return mTeam2Score;
    }

    public void setmTeam2Score(String mTeam2Score) {
        this.mTeam2Score = mTeam2Score;
    }

    /**
     * Overs stay text, so a value such as 19.4 is not turned into a ball count and must be parsed
     * before any arithmetic.
     */
    public String getmTeam1Over() {
        return mTeam1Over;
    }

    public void setmTeam1Over(String mTeam1Over) {
        this.mTeam1Over = mTeam1Over;
    }

    public String getmTeam2Over() {
        return mTeam2Over;
    }

    public void setmTeam2Over(String mTeam2Over) {
        this.mTeam2Over = mTeam2Over;
    }

    /**
     * Wicket counts are Strings: Integer.parseInt of 3 gives 3, but on an unset field it throws
     * NumberFormatException.
     */
    public String getmTeam1Wicket() {
        return mTeam1Wicket;
    }

    public void setmTeam1Wicket(String mTeam1Wicket) {
        this.mTeam1Wicket = mTeam1Wicket;
    }

    public String getmTeam2Wicket() {
        return mTeam2Wicket;
    }

    public void setmTeam2Wicket(String mTeam2Wicket) {
        this.mTeam2Wicket = mTeam2Wicket;
    }

    public String getmTeamStatus() {
        return mTeamStatus;
    }

    public void setmTeamStatus(String mTeamStatus) {
        this.mTeamStatus = mTeamStatus;
    }

    public String getmTeamPreOver() {
        return mTeamPreOver;
    }

    public void setmTeamPreOver(String mTeamPreOver) {
        this.mTeamPreOver = mTeamPreOver;
    }

    /**
     * Match status is free text, so any branching on it must use the exact stored spelling,
     * because equals is case sensitive.
     */
    public String getmMatchStatus() {
        return mMatchStatus;
    }

    public void setmMatchStatus(String mMatchStatus) {
        this.mMatchStatus = mMatchStatus;
    }
}
