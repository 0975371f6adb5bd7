package com.norvatro.appsign.common.http.update;

/**
 * Reply of the version endpoint: the newest version of the app, if the server knows one.
 */
public class VersionBean {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        /** Version name, e.g. "2.2.0". */
        private String version;
        /** "01": the update is forced; "02": automatic checks do not offer it. */
        private String isMandatory;
        /** What changed, shown in the prompt. */
        private String contents;
        /** Where the APK is downloaded from. */
        private String url;

        public String getVersion() {
            return version;
        }

        public String getIsMandatory() {
            return isMandatory;
        }

        public String getContents() {
            return contents;
        }

        public String getUrl() {
            return url;
        }
    }
}
