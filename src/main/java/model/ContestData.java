/*
 * A plain holder for one contest question: every field is a String with a getter and a setter, and
 * nothing is checked or converted, so a field stays null until its setter runs and any value,
 * empty or not, is kept as given.
 */
package model;

/**
 * One prediction question of a match: its text in English and Hindi, four options, the bid and
 * win prices, and the option this user already chose ("" when none).
 */
public class ContestData {

    /**
     * Identifies the question; this class never compares or validates it.
     */
    private String mQuestionID;
    private String mQuestion;
    private String mQuestionHindi;
    /**
     * The four choices are separate fields rather than a list, so code that loops over the options
     * has to call each getter by name.
     */
    private String mOptionA;
    private String mOptionB;
    private String mOptionC;
    private String mOptionD;
    /**
     * Both prices stay text, so any arithmetic needs a parse by the caller, and that parse fails
     * on an empty or non-numeric value.
     */
    private String mQuestionBidPrice;
    private String mQuestionWinPrice;
    private String mAnswer;

    public String getmQuestionID() {
        return mQuestionID;
    }

    public void setmQuestionID(String mQuestionID) {
        this.mQuestionID = mQuestionID;
    }

    public String getmQuestion() {
        return mQuestion;
    }

    public void setmQuestion(String mQuestion) {
        this.mQuestion = mQuestion;
    }

    public String getmQuestionHindi() {
        return mQuestionHindi;
    }

    public void setmQuestionHindi(String mQuestionHindi) {
        this.mQuestionHindi = mQuestionHindi;
    }

    public String getmOptionA() {
        return mOptionA;
    }

    public void setmOptionA(String mOptionA) {
        this.mOptionA = mOptionA;
    }

    public String getmOptionB() {
        return mOptionB;
    }

    public void setmOptionB(String mOptionB) {
        this.mOptionB = mOptionB;
    }

    public String getmOptionC() {
        return mOptionC;
    }

    public void setmOptionC(String mOptionC) {
        this.mOptionC = mOptionC;
    }

    public String getmOptionD() {
        return mOptionD;
    }

    public void setmOptionD(String mOptionD) {
        this.mOptionD = mOptionD;
    }

    public String getmQuestionBidPrice() {
        return mQuestionBidPrice;
    }

    public void setmQuestionBidPrice(String mQuestionBidPrice) {
        this.mQuestionBidPrice = mQuestionBidPrice;
    }

    public String getmQuestionWinPrice() {
        return mQuestionWinPrice;
    }

    public void setmQuestionWinPrice(String mQuestionWinPrice) {
        this.mQuestionWinPrice = mQuestionWinPrice;
    }

    public String getmAnswer() {
        return mAnswer;
    }

    public void setmAnswer(String mAnswer) {
        this.mAnswer = mAnswer;
    }
}
