/*
 * Mirrors TeamOnePlayingData for the second side with three Strings, each null until set and
 * stored without checks.
 */
package model;

public class TeamTwoPlayingData {
    private String mTeamNameTwo;
    private String mTeamTwoPlaying11;
    private String mTeamTwoPlayingName;

    public String getmTeamTwoPlayingName() {
        return mTeamTwoPlayingName;
    }

    /**
     * Setting a name here changes only this object, and nothing links it to the matching
     * first-side entry.
     */
    public void setmTeamTwoPlayingName(String mTeamTwoPlayingName) {
        this.mTeamTwoPlayingName = mTeamTwoPlayingName;
    }

    public String getmTeamTwoPlaying11() {
        return mTeamTwoPlaying11;
    }

    public void setmTeamTwoPlaying11(String mTeamTwoPlaying11) {
        this.mTeamTwoPlaying11 = mTeamTwoPlaying11;
    }

    public String getmTeamNameTwo() {
        return mTeamNameTwo;
    }

    public void setmTeamNameTwo(String mTeamNameTwo) {
        this.mTeamNameTwo = mTeamNameTwo;
    }
}
