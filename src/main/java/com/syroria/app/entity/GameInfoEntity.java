package com.syroria.app.entity;

/**
 * Game info response: the game's frame package and the main frame package.
 */
public class GameInfoEntity {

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

    /** game is the game's own package, main the shared main frame. */
    public static class DataBean {

        private GameBean game;
        private MainBean main;

        public GameBean getGame() {
            return game;
        }

        public void setGame(GameBean game) {
            this.game = game;
        }

        public MainBean getMain() {
            return main;
        }

        public void setMain(MainBean main) {
            this.main = main;
        }

        /** One game: names, pictures, share texts, frame and screen type, package version and zip url. */
        public static class GameBean {

            private String flag;
            private String name;
            private String pic;
            private String smallpic;
            private String shareTitle;
            private String shareDesc;
            private String frame_type;
            private int screen_type;
            private String version;
            private String zip_url;

            public String getFlag() {
                return flag;
            }

            public void setFlag(String flag) {
                this.flag = flag;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public String getSmallpic() {
                return smallpic;
            }

            public void setSmallpic(String smallpic) {
                this.smallpic = smallpic;
            }

            public String getShareTitle() {
                return shareTitle;
            }

            public void setShareTitle(String shareTitle) {
                this.shareTitle = shareTitle;
            }

            public String getShareDesc() {
                return shareDesc;
            }

            public void setShareDesc(String shareDesc) {
                this.shareDesc = shareDesc;
            }

            public String getFrame_type() {
                return frame_type;
            }

            public void setFrame_type(String frame_type) {
                this.frame_type = frame_type;
            }

            public int getScreen_type() {
                return screen_type;
            }

            public void setScreen_type(int screen_type) {
                this.screen_type = screen_type;
            }

            public String getVersion() {
                return version;
            }

            public void setVersion(String version) {
                this.version = version;
            }

            public String getZip_url() {
                return zip_url;
            }

            public void setZip_url(String zip_url) {
                this.zip_url = zip_url;
            }
        }

        /** The main frame package: its version and zip url. */
        public static class MainBean {

            private String version;
            private String zip_url;

            public String getVersion() {
                return version;
            }

            public void setVersion(String version) {
                this.version = version;
            }

            public String getZip_url() {
                return zip_url;
            }

            public void setZip_url(String zip_url) {
                this.zip_url = zip_url;
            }
        }
    }
}
