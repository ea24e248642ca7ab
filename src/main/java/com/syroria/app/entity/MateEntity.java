package com.syroria.app.entity;

/**
 * Match response: the match channel, both sides and the match counts.
 */
public class MateEntity {

    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String type;
        private String chan_id;
        private String sec;
        private boolean hasFriend;
        private String info;
        private String word_stat;
        private String voice_stat;
        private SendBean send;
        private ReceiveBean receive;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getChan_id() {
            return chan_id;
        }

        public void setChan_id(String chan_id) {
            this.chan_id = chan_id;
        }

        public String getSec() {
            return sec;
        }

        public void setSec(String sec) {
            this.sec = sec;
        }

        public boolean isHasFriend() {
            return hasFriend;
        }

        public void setHasFriend(boolean hasFriend) {
            this.hasFriend = hasFriend;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public String getWord_stat() {
            return word_stat;
        }

        public void setWord_stat(String word_stat) {
            this.word_stat = word_stat;
        }

        public String getVoice_stat() {
            return voice_stat;
        }

        public void setVoice_stat(String voice_stat) {
            this.voice_stat = voice_stat;
        }

        public SendBean getSend() {
            return send;
        }

        public void setSend(SendBean send) {
            this.send = send;
        }

        public ReceiveBean getReceive() {
            return receive;
        }

        public void setReceive(ReceiveBean receive) {
            this.receive = receive;
        }

        public static class SendBean {

            private String uid;
            private String name;
            private String avatar;
            private String sex;
            private String age;

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public String getAge() {
                return age;
            }

            public void setAge(String age) {
                this.age = age;
            }
        }

        public static class ReceiveBean {

            private String uid;
            private String name;
            private String avatar;
            private String sex;
            private String age;

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public String getAge() {
                return age;
            }

            public void setAge(String age) {
                this.age = age;
            }
        }
    }
}
