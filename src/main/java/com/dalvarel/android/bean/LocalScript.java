/*
 * Holds one locally stored script record. The outer bean wraps a single LocalScriptInfo, and its
 * equals and hashCode pass through to it, so two records match when their infos share the same id.
 * The info's other fields are read and written through plain getters and setters. Gson maps the
 * JSON key "try" onto the trial field.
 */
package com.dalvarel.android.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LocalScript extends BaseBean {

    /**
     * May be null. Two records with null info are equal, and a null info hashes to 0.
     */
    public LocalScriptInfo scriptInfo;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        LocalScript script = (LocalScript) o;
        // Equality rests on scriptInfo alone, and LocalScriptInfo compares only id. So two records
        // with id 5 but different names or versions count as equal.
        return scriptInfo != null ? scriptInfo.equals(script.scriptInfo) : script.scriptInfo == null;
    }

    @Override
    public int hashCode() {
        return scriptInfo != null ? scriptInfo.hashCode() : 0;
    }

    /**
     * As a non-static inner class, each instance holds a reference to an enclosing LocalScript and
     * needs one to be constructed.
     */
    public class LocalScriptInfo implements Serializable {

        /**
         * isCheck and isTime are public and take no part in equals or hashCode, so toggling them
         * never changes a record's identity.
         */
        public boolean isCheck;
        private int id;
        public boolean isTime;
        private String name;
        private boolean encrypt;
        private String description;
        private String version;
        private int verid;
        private String author;
        private String QQ;
        private String aliim;
        private String shop;
        /**
         * try is a Java keyword and cannot be a field name, so Gson binds the JSON key "try" to
         * this field instead.
         */
        @SerializedName("try")
        private Try trial;

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            LocalScriptInfo that = (LocalScriptInfo) o;
            // Only id is compared. Name, version and the flags are ignored, which keeps equals
            // consistent with hashCode below.
            return id == that.id;
        }

        @Override
        public int hashCode() {
            // The id itself is the hash, so equal ids always give equal hashes.
            return id;
        }

        public String getAliim() {
            return aliim;
        }

        public String getAuthor() {
            return author;
        }

        public String getDescription() {
            return description;
        }

        public boolean getEncrypt() {
            return encrypt;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getQQ() {
            return QQ;
        }

        public String getShop() {
            return shop;
        }

        public Try getTry() {
            return trial;
        }

        public int getVerid() {
            return verid;
        }

        public String getVersion() {
            return version;
        }

        public void setAliim(String aliim) {
            this.aliim = aliim;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setEncrypt(boolean encrypt) {
            this.encrypt = encrypt;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setQQ(String QQ) {
            this.QQ = QQ;
        }

        public void setShop(String shop) {
            this.shop = shop;
        }

        public void setTry(Try trial) {
            this.trial = trial;
        }

        public void setVerid(int verid) {
            this.verid = verid;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        /**
         * Non-static like its enclosing class, so a Try instance needs an enclosing
         * LocalScriptInfo.
         */
        public class Try implements Serializable {

            private String info;

            public String getInfo() {
                return info;
            }

            public void setInfo(String info) {
                this.info = info;
            }

        }

    }

}
