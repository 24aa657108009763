/*
 * Models a response envelope whose Value object holds a single ticket string, as in the sample
 * JSON above the class. Gson fills the fields by matching JSON keys to field names exactly, so
 * renaming a field breaks parsing. The getters and setters, including isIsSuccess and isIsFailed,
 * play no part in that mapping.
 */
package com.renvanex.aq.mobilecenter.model.entity.res;

// {"Code":200,"Message":null,"Value":{"ticket":"<ticket>"},"IsSuccess":true,"IsFailed":false}
public class TicketRes {


    /**
     * Code : 200
     * Message : null
     * Value : {"ticket":"<ticket>"}
     * IsSuccess : true
     * IsFailed : false
     */

    private int Code;
    private String Message;
    private ValueBean Value;
    private boolean IsSuccess;
    private boolean IsFailed;

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public ValueBean getValue() {
        return Value;
    }

    public void setValue(ValueBean Value) {
        this.Value = Value;
    }

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    public boolean isIsFailed() {
        return IsFailed;
    }

    public void setIsFailed(boolean IsFailed) {
        this.IsFailed = IsFailed;
    }

    @Override
    public String toString() {
        return "TicketRes{" +
                "Code=" + Code +
                ", Message='" + Message + '\'' +
                ", Value=" + Value +
                ", IsSuccess=" + IsSuccess +
                ", IsFailed=" + IsFailed +
                '}';
    }

    /**
     * Nested type for the Value object. A null or absent Value leaves the outer field null, so any
     * caller reaching getValue().getTicket() must check getValue() first.
     */
    public static class ValueBean {
        /**
         * ticket : <ticket>
         */

        private String ticket;

        public String getTicket() {
            return ticket;
        }

        public void setTicket(String ticket) {
            this.ticket = ticket;
        }

        @Override
        public String toString() {
            return "ValueBean{" +
                    "ticket='" + ticket + '\'' +
                    '}';
        }
    }
}
