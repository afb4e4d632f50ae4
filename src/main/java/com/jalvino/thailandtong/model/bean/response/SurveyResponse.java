/*
 * A response whose Result holds a Basis with the survey name and reward text, plus questions
 * grouped as a list of lists of ResultQuestion. A caller walks the outer list and then each inner
 * list, reading each question's id, title, type, required flag and options.
 */
package com.jalvino.thailandtong.model.bean.response;

import java.io.Serializable;
import java.util.List;

/** A survey: its basis and its questions, one list per page. */
public class SurveyResponse extends BaseResponseBean implements Serializable {

    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result implements Serializable {

        private Basis basis;

        /**
         * Has no initializer, unlike most lists in these beans, so it is null until setQuestions
         * runs. With two pages of three and two questions, size() is 2 and get(1).size() is 2.
         */
        private List<List<ResultQuestion>> questions;

        public Basis getBasis() {
            return basis;
        }

        public void setBasis(Basis basis) {
            this.basis = basis;
        }

        public List<List<ResultQuestion>> getQuestions() {
            return questions;
        }

        public void setQuestions(List<List<ResultQuestion>> questions) {
            this.questions = questions;
        }
    }

    /**
     * Basis and ResultQuestion are static nested types, so they can be built without a
     * SurveyResponse instance.
     */
    public static class Basis implements Serializable {

        private String name;

        private String reward_desc;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getReward_desc() {
            return reward_desc;
        }

        public void setReward_desc(String reward_desc) {
            this.reward_desc = reward_desc;
        }
    }

    public static class ResultQuestion implements Serializable {

        private int id;

        private String title;

        private String type;

        /**
         * Kept as a String, not a boolean, so whether a question is required has to be decided by
         * comparing text.
         */
        private String is_required;

        private List<String> options;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getIs_required() {
            return is_required;
        }

        public void setIs_required(String is_required) {
            this.is_required = is_required;
        }

        public List<String> getOptions() {
            return options;
        }

        public void setOptions(List<String> options) {
            this.options = options;
        }
    }
}
