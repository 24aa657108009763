/*
 * Models a response with a numeric code, two text fields and an OutData body whose list holds one
 * MyData per history entry, together with a total count and a total amount. All values are stored
 * as given; amounts stay strings and nothing is computed from them.
 */
package chat.rocket.android.app.entity.res;

import java.util.List;

public class RedBagGetUsrRes {

    /**
     * An int defaulting to 0, so an unset code cannot be told from a real 0.
     */
    private int code;
    private String msg;
    private String info;
    private OutData data;

    public OutData getData() {
        return data;
    }

    public void setData(OutData data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    @Override
    public String toString() {
        return "RedBagStateRes{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", info='" + info + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * OutData and MyData are inner, not static, classes: each instance holds a reference to an
     * enclosing RedBagGetUsrRes and can only be created from code through an outer instance, as in
     * outer.new OutData().
     */
    public class OutData {
        private List<MyData> data;
        // the history lists also carry the total count and amount
        private int total;
        /**
         * Kept as text; summing or comparing amounts requires parsing first, e.g. "12.50" sorts
         * before "9.00" as a string.
         */
        private String total_trans_amount;

        public int getTotal() {
            return total;
        }

        public String getTotal_trans_amount() {
            return total_trans_amount;
        }

        public List<MyData> getData() {
            return data;
        }

        public void setData(List<MyData> data) {
            this.data = data;
        }

        /**
         * Only the list is printed; total and total_trans_amount do not appear in the log string.
         */
        @Override
        public String toString() {
            return "OutData{" +
                    "data=" + data +
                    '}';
        }
    }


    public class MyData {
        private String person_name;
        private String order_title;
        private String created_at;
        private String trans_amount;
        /**
         * is_self and is_best are ints with no range check; the class itself treats no value as
         * special.
         */
        private int is_self;
        private int is_best;
        // receive history: withdrawal state; send history: how many of count were taken
        private String status;
        /**
         * count and used_count, like status, have getters but no setters, so code can only read
         * them; they stay 0 unless filled directly into the fields.
         */
        private int count;
        private int used_count;

        public String getStatus() {
            return status;
        }

        public int getCount() {
            return count;
        }

        public int getUsed_count() {
            return used_count;
        }

        public String getPerson_name() {
            return person_name;
        }

        public void setPerson_name(String person_name) {
            this.person_name = person_name;
        }

        public String getOrder_title() {
            return order_title;
        }

        public void setOrder_title(String order_title) {
            this.order_title = order_title;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getTrans_amount() {
            return trans_amount;
        }

        public void setTrans_amount(String trans_amount) {
            this.trans_amount = trans_amount;
        }

        public int getIs_self() {
            return is_self;
        }

        public void setIs_self(int is_self) {
            this.is_self = is_self;
        }

        public int getIs_best() {
            return is_best;
        }

        public void setIs_best(int is_best) {
            this.is_best = is_best;
        }

        /**
         * status, count and used_count are left out of this text.
         */
        @Override
        public String toString() {
            return "MyData{" +
                    "person_name='" + person_name + '\'' +
                    ", order_title='" + order_title + '\'' +
                    ", created_at='" + created_at + '\'' +
                    ", trans_amount='" + trans_amount + '\'' +
                    ", is_self=" + is_self +
                    ", is_best=" + is_best +
                    '}';
        }
    }
}
