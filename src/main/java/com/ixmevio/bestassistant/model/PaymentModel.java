/*
 * Holds the answer to a payment request in the code, desc and data envelope, where DataBean gives
 * the payment type, order code and amount.
 */
package com.ixmevio.bestassistant.model;

/**
 * 支付请求的结果: paymenttype 0支付宝 1微信
 */
public class PaymentModel extends BaseModel {

    private String code;
    private String desc;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * 支付方式、订单号和金额
     */
    public static class DataBean {

        /**
         * Stored as an int, so a DataBean whose type was never set reads 0, which the class
         * comment maps to the first payment method; values other than 0 and 1 are stored
         * unchecked.
         */
        private int paymenttype;
        private String ordercode;
        /**
         * Amount as text; parse it before any arithmetic.
         */
        private String amount;

        public int getPaymenttype() {
            return paymenttype;
        }

        public void setPaymenttype(int paymenttype) {
            this.paymenttype = paymenttype;
        }

        public String getOrdercode() {
            return ordercode;
        }

        public void setOrdercode(String ordercode) {
            this.ordercode = ordercode;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

    }
}
