/*
 * Holds six Strings describing one record, including a success value, an amount, a contact, a
 * photo and a date, all kept as text with no parsing or validation.
 */
package model;

public class RechargeData {

    /**
     * Unlike the other model types, these fields use no m prefix, so the accessors take names such
     * as getRechargeSuccess.
     */
    private String rechargeSuccess;
    private String rechargeUserName;
    private String rechargeUserAmount;
    private String rechargeUserContact;
    private String rechargeUserPhoto;
    private String rechargeUserDate;

    public String getRechargeSuccess() {
        return rechargeSuccess;
    }

    public void setRechargeSuccess(String rechargeSuccess) {
        this.rechargeSuccess = rechargeSuccess;
    }

    public String getRechargeUserName() {
        return rechargeUserName;
    }

    public void setRechargeUserName(String rechargeUserName) {
        this.rechargeUserName = rechargeUserName;
    }

    public String getRechargeUserAmount() {
        return rechargeUserAmount;
    }

    /**
     * Amount is plain text, so comparing two amounts as Strings orders them lexically, with 100
     * sorting before 20.
     */
    public void setRechargeUserAmount(String rechargeUserAmount) {
        this.rechargeUserAmount = rechargeUserAmount;
    }

    public String getRechargeUserContact() {
        return rechargeUserContact;
    }

    public void setRechargeUserContact(String rechargeUserContact) {
        this.rechargeUserContact = rechargeUserContact;
    }

    public String getRechargeUserPhoto() {
        return rechargeUserPhoto;
    }

    public void setRechargeUserPhoto(String rechargeUserPhoto) {
        this.rechargeUserPhoto = rechargeUserPhoto;
    }

    public String getRechargeUserDate() {
        return rechargeUserDate;
    }

    public void setRechargeUserDate(String rechargeUserDate) {
        this.rechargeUserDate = rechargeUserDate;
    }
}
