/*
 * Holds four independent Strings for one entry of running text, each null until set and returned
 * exactly as last stored, with no parsing or checks between them.
 */
package model;

public class CommentaryData {

    private String mOvers;
    private String mCommentary;
    private String mOverRuns;
    private String mOversStatus;


    public String getmOvers() {
        return mOvers;
    }

    public void setmOvers(String mOvers) {
        this.mOvers = mOvers;
    }

    public String getmCommentary() {
        return mCommentary;
    }

    public void setmCommentary(String mCommentary) {
        this.mCommentary = mCommentary;
    }

    /**
     * Stored as text, so totals need parsing by the caller.
     */
    public String getmOverRuns() {
        return mOverRuns;
    }

    public void setmOverRuns(String mOverRuns) {
        this.mOverRuns = mOverRuns;
    }

    public String getmOversStatus() {
        return mOversStatus;
    }

    public void setmOversStatus(String mOversStatus) {
        this.mOversStatus = mOversStatus;
    }
}
