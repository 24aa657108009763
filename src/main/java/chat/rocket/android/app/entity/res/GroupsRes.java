/*
 * Models a paged group-list response as plain mutable fields: a success flag, total, count and
 * offset counters, and a list of GroupsBean entries, each of which nests a UBean and a LastMsgBean
 * that in turn nests a USubBean. No class here checks or derives anything; every value is stored
 * and returned exactly as set. None of them override equals or hashCode, so two objects with
 * identical contents still compare unequal, and only the chain of toString calls joins them into
 * one log string.
 */
package chat.rocket.android.app.entity.res;

import java.util.List;

public class GroupsRes {

    /**
     * A plain boolean, so a response where success was never set reads as false rather than as
     * missing.
     */
    private boolean success;
    /**
     * The three counters are independent ints; nothing ties count to groups.size() or keeps offset
     * plus count within total, so paging callers must check that themselves.
     */
    private int total;
    private int count;
    private int offset;
    private List<GroupsBean> groups;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getTotal() {
        return total;
    }

    public int getCount() {
        return count;
    }

    public int getOffset() {
        return offset;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through it changes
     * this response; it is null until setGroups is called or the field is filled.
     */
    public List<GroupsBean> getGroups() {
        return groups;
    }

    /**
     * Keeps the caller's list by reference, so later changes to that list show through getGroups.
     */
    public void setGroups(List<GroupsBean> groups) {
        this.groups = groups;
    }

    /**
     * Each group is rendered through GroupsBean.toString, so one call prints the nested tree down
     * to the last message's user.
     */
    @Override
    public String toString() {
        return "GroupsRes{" +
                "success=" + success +
                ", total=" + total +
                ", count=" + count +
                ", offset=" + offset +
                ", groups=" + groups +
                '}';
    }

    /**
     * One group entry; ids and _updatedAt are kept as raw strings, so sorting by them compares
     * text, not dates.
     */
    public static class GroupsBean {

        /**
         * msgs and usersCount default to 0 when never set, which cannot be told apart from a real
         * zero.
         */
        private int msgs;
        private boolean sysMes;
        private String name;
        private String lm;
        private String _id;
        private LastMsgBean lastMessage;
        private String t;
        private int usersCount;
        private String _updatedAt;
        private String fname;
        private String title;
        private String ts;
        private boolean ro;
        private UBean u;

        public UBean getU() {
            return u;
        }

        public void setU(UBean u) {
            this.u = u;
        }

        public String get_id() {
            return _id;
        }

        public String getName() {
            return name;
        }

        public String getFname() {
            return fname;
        }

        public String getT() {
            return t;
        }

        public int getMsgs() {
            return msgs;
        }

        public int getUsersCount() {
            return usersCount;
        }

        public String getTitle() {
            return title;
        }

        public String getTs() {
            return ts;
        }

        public boolean isRo() {
            return ro;
        }

        public boolean isSysMes() {
            return sysMes;
        }

        public String get_updatedAt() {
            return _updatedAt;
        }

        public String getLm() {
            return lm;
        }

        public LastMsgBean getLastMessage() {
            return lastMessage;
        }

        public void set_id(String s) {
            this._id = s;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setFname(String fname) {
            this.fname = fname;
        }

        public void setT(String t) {
            this.t = t;
        }

        public void setMsgs(int msgs) {
            this.msgs = msgs;
        }

        public void setUsersCount(int usersCount) {
            this.usersCount = usersCount;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTs(String ts) {
            this.ts = ts;
        }

        public void setRo(boolean ro) {
            this.ro = ro;
        }

        public void setSysMes(boolean sysMes) {
            this.sysMes = sysMes;
        }

        public void set_updatedAt(String s) {
            this._updatedAt = s;
        }

        public void setLm(String lm) {
            this.lm = lm;
        }

        public void setLastMessage(LastMsgBean lastMessage) {
            this.lastMessage = lastMessage;
        }

        /**
         * The u field is not included, so a logged group shows its last message's user but not its
         * own UBean.
         */
        @Override
        public String toString() {
            return "GroupsBean{" +
                    "_id='" + _id + '\'' +
                    ", name='" + name + '\'' +
                    ", fname='" + fname + '\'' +
                    ", t='" + t + '\'' +
                    ", msgs=" + msgs +
                    ", usersCount=" + usersCount +
                    ", title='" + title + '\'' +
                    ", ts='" + ts + '\'' +
                    ", ro=" + ro +
                    ", sysMes=" + sysMes +
                    ", _updatedAt='" + _updatedAt + '\'' +
                    ", lm='" + lm + '\'' +
                    ", lastMessage=" + lastMessage +
                    '}';
        }

        /**
         * Pairs an id with a username; unlike USubBean it carries no display name.
         */
        public static class UBean {

            private String _id;
            private String username;

            public String get_id() {
                return _id;
            }

            public String getUsername() {
                return username;
            }

            public void set_id(String s) {
                this._id = s;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            @Override
            public String toString() {
                return "UBean{" +
                        "_id='" + _id + '\'' +
                        ", username='" + username + '\'' +
                        '}';
            }
        }

        /**
         * A group's latest message, nested under GroupsBean.lastMessage; all its fields are
         * strings except u, which is the three-field USubBean rather than UBean.
         */
        public static class LastMsgBean {

            private String msg;
            private String _id;
            private String rid;
            private String ts;
            private USubBean u;
            private String _updatedAt;

            public String getMsg() {
                return msg;
            }

            public String get_id() {
                return _id;
            }

            public String getRid() {
                return rid;
            }

            public String getTs() {
                return ts;
            }

            public USubBean getU() {
                return u;
            }

            public String get_updatedAt() {
                return _updatedAt;
            }

            public void setMsg(String msg) {
                this.msg = msg;
            }

            public void set_id(String s) {
                this._id = s;
            }

            public void setRid(String rid) {
                this.rid = rid;
            }

            public void setTs(String ts) {
                this.ts = ts;
            }

            public void setU(USubBean u) {
                this.u = u;
            }

            public void set_updatedAt(String s) {
                this._updatedAt = s;
            }

            @Override
            public String toString() {
                // Prints u through USubBean.toString, or the text null when it was never set,
                // since string concatenation turns a null reference into "null".
                return "LastMsgBean{" +
                        "msg='" + msg + '\'' +
                        ", _id='" + _id + '\'' +
                        ", rid='" + rid + '\'' +
                        ", ts='" + ts + '\'' +
                        ", u=" + u +
                        ", _updatedAt='" + _updatedAt + '\'' +
                        '}';
            }

            /**
             * Same id and username as UBean plus name, so the two types are not interchangeable
             * even though they share two fields.
             */
            public static class USubBean {

                private String _id;
                private String username;
                private String name;

                public String get_id() {
                    return _id;
                }

                public String getUsername() {
                    return username;
                }

                public String getName() {
                    return name;
                }

                public void set_id(String s) {
                    this._id = s;
                }

                public void setUsername(String username) {
                    this.username = username;
                }

                public void setName(String name) {
                    this.name = name;
                }

                @Override
                public String toString() {
                    return "USubBean{" +
                            "_id='" + _id + '\'' +
                            ", username='" + username + '\'' +
                            ", name='" + name + '\'' +
                            '}';
                }
            }
        }
    }
}
