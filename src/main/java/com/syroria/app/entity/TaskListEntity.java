package com.syroria.app.entity;

import java.util.List;

/**
 * Response of the task list: the coin count and the task groups.
 */
public class TaskListEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String cnt;
        private List<ListBean> list;

        public String getCnt() {
            return cnt;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private List<TaskBean> task;

            public List<TaskBean> getTask() {
                return task;
            }

            public static class TaskBean {

                private String taskid;
                private String title;
                private String icon;
                private String coin;
                private String status;

                public String getTaskid() {
                    return taskid;
                }

                public String getTitle() {
                    return title;
                }

                public String getIcon() {
                    return icon;
                }

                public String getCoin() {
                    return coin;
                }

                public String getStatus() {
                    return status;
                }
            }
        }
    }
}
