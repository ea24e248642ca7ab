package com.syroria.app.entity;

import java.util.List;

/**
 * Response of the sign-in state: whether the user signed today, the run of days and each day's coins.
 */
public class SignEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String isSign;
        private String signCount;
        private String signCoin;
        private String taskTip;
        private String inviteTip;
        private List<IniBean> ini;
        private List<TaskStatusBean> taskStatus;

        public String getIsSign() {
            return isSign;
        }

        public String getSignCount() {
            return signCount;
        }

        public String getSignCoin() {
            return signCoin;
        }

        public String getTaskTip() {
            return taskTip;
        }

        public String getInviteTip() {
            return inviteTip;
        }

        public List<IniBean> getIni() {
            return ini;
        }

        public List<TaskStatusBean> getTaskStatus() {
            return taskStatus;
        }

        public static class IniBean {

            private String day;
            private String coin;

            public String getDay() {
                return day;
            }

            public String getCoin() {
                return coin;
            }
        }

        public static class TaskStatusBean {

            private String type;
            private String coin;
            private String finish;
            private String total;

            public String getType() {
                return type;
            }

            public String getCoin() {
                return coin;
            }

            public String getFinish() {
                return finish;
            }

            public String getTotal() {
                return total;
            }
        }
    }
}
