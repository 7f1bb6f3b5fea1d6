/*
 * Holds two nested records, a trader entry and a loan entry, each with a portrait URL, a numeric
 * id and a name. Access is through plain getters and setters with no defaults or checks. Both
 * references start null until their setters run.
 */
package com.renrora.incubator.bean;

public class AgentInfo {

    /**
     * Null until setTraderComm is called; getTraderComm returns the stored reference as it is.
     */
    private TraderCommEntity traderComm;

    private LoanCommEntity loanComm;

    public void setTraderComm(TraderCommEntity traderComm) {
        this.traderComm = traderComm;
    }

    public void setLoanComm(LoanCommEntity loanComm) {
        this.loanComm = loanComm;
    }

    public TraderCommEntity getTraderComm() {
        return traderComm;
    }

    public LoanCommEntity getLoanComm() {
        return loanComm;
    }

    /**
     * Non-static inner class, so code that creates one needs an enclosing instance, as in
     * agentInfo.new LoanCommEntity(); loanId reads 0 until it is set.
     */
    public class LoanCommEntity {
        private String portraitUrl;
        private int loanId;
        private String loanName;

        public void setPortraitUrl(String portraitUrl) {
            this.portraitUrl = portraitUrl;
        }

        public void setLoanId(int loanId) {
            this.loanId = loanId;
        }

        public void setLoanName(String loanName) {
            this.loanName = loanName;
        }

        public String getPortraitUrl() {
            return portraitUrl;
        }

        public int getLoanId() {
            return loanId;
        }

        public String getLoanName() {
            return loanName;
        }
    }

    /**
     * Same shape as LoanCommEntity but a separate type, so a value of one cannot be assigned to a
     * field of the other.
     */
    public class TraderCommEntity {
        private String portraitUrl;
        private int traderId;
        private String traderName;

        public void setPortraitUrl(String portraitUrl) {
            this.portraitUrl = portraitUrl;
        }

        public void setTraderId(int traderId) {
            this.traderId = traderId;
        }

        public void setTraderName(String traderName) {
            this.traderName = traderName;
        }

        public String getPortraitUrl() {
            return portraitUrl;
        }

        public int getTraderId() {
            return traderId;
        }

        public String getTraderName() {
            return traderName;
        }
    }
}
