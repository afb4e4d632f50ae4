/*
 * Request for deleting comments. The constructor stores the token in the inherited accessToken
 * field and keeps a Param whose single string carries the comment ids. Getters and setters expose
 * both, and toParams returns null.
 */
package com.jalvino.thailandtong.model.bean.request;

import com.bratetra.basecomponet.common.bean.request.BaseRequestBean;

public class DeleteCommentRsquest extends BaseRequestBean {

    private Param param;

    public DeleteCommentRsquest(String access_token,Param param){
        this.accessToken = access_token;
        this.param = param;
    }

    public String getAccessToken() {
        return accessToken;
    }

    /**
     * Overrides the base setter but writes the same inherited field the constructor sets.
     */
    @Override
    public void setAccessToken(String access_token) {
        this.accessToken = access_token;
    }

    public Param getParam() {
        return param;
    }

    public void setParam(Param param) {
        this.param = param;
    }

    @Override
    public String toParams() {

        return null;
    }

    public static class Param{
        /**
         * One string for all ids; how several ids are joined into it is up to the caller.
         */
        private String commentIds;
        public Param(String commentIds){
            this.commentIds = commentIds;
        }
        /**
         * The accessor names spell Commentlds with a lowercase l, while the field is commentIds.
         */
        public String getCommentlds(){
            return this.commentIds;
        }
        public void setCommentlds(String commentIds){
            this.commentIds = commentIds;
        }
        @Override
        public String toString() {
            return "Param{" +
                    "commentIds='" + commentIds + '\'' +
                    '}';
        }
    }
}
