/*
 * Holds three Strings for one side's list entry, each null until set and returned unchanged by its
 * getter.
 */
package model;

public class TeamOnePlayingData {

    private String mTeamNameOne;
    private String mTeamOnePlaying11;
    private String mTeamOnePlayingName;

    public String getmTeamOnePlayingName() {
        return mTeamOnePlayingName;
    }

    public void setmTeamOnePlayingName(String mTeamOnePlayingName) {
        this.mTeamOnePlayingName = mTeamOnePlayingName;
    }

    /**
     * Returns one String, and the class keeps no collection, so any list of entries must be split
     * or held by the caller.
     */
    public String getmTeamOnePlaying11() {
        return mTeamOnePlaying11;
    }

    public void setmTeamOnePlaying11(String mTeamOnePlaying11) {
        this.mTeamOnePlaying11 = mTeamOnePlaying11;
    }

    public String getmTeamNameOne() {
        return mTeamNameOne;
    }

    public void setmTeamNameOne(String mTeamNameOne) {
        this.mTeamNameOne = mTeamNameOne;
    }
}
