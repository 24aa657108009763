/*
 * Maps the red packet state response. Code and info sit at the top level, and MyData carries the
 * amounts, counts and status; both classes offer getters only.
 */
package chat.rocket.android.app.entity.res;

/**
 * 红包状态：status 1 可领取，2 已领取，3 已领完，4 已过期
 */
public class RedBagStateRes {

    private int code;
    private String info;
    private MyData data;

    public int getCode() {
        return code;
    }

    public String getInfo() {
        return info;
    }

    public MyData getData() {
        return data;
    }

    public static class MyData {
        private String out_biz_no;
        /**
         * Amounts are kept as strings, not numbers, so any arithmetic needs parsing first.
         */
        private String total_amount;
        private String trans_amount;
        private int count;
        private int used_count;
        private int status;

        public String getOut_biz_no() {
            return out_biz_no;
        }

        public String getTotal_amount() {
            return total_amount;
        }

        public String getTrans_amount() {
            return trans_amount;
        }

        public int getCount() {
            return count;
        }

        public int getUsed_count() {
            return used_count;
        }

        public int getStatus() {
            return status;
        }

        /**
         * Prints every MyData field and wraps the string fields in single quotes, so a null string
         * field prints as 'null'.
         */
        @Override
        public String toString() {
            return "MyData{" +
                    "out_biz_no='" + out_biz_no + '\'' +
                    ", total_amount='" + total_amount + '\'' +
                    ", trans_amount='" + trans_amount + '\'' +
                    ", count=" + count +
                    ", used_count=" + used_count +
                    ", status=" + status +
                    '}';
        }
    }
}
