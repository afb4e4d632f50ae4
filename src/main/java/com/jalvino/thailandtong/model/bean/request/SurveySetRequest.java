/*
 * Survey answers: an inherited accessToken plus a nested value holding the survey id and its
 * questions. Each question lists its chosen option strings.
 */
package com.jalvino.thailandtong.model.bean.request;

import com.bratetra.basecomponet.common.bean.request.BaseRequestBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** 提交问卷答案：问卷 id 与每道题选中的选项。 */
public class SurveySetRequest extends BaseRequestBean {
    private SurveySetValueRequest param;

    public SurveySetRequest(String accessToken, SurveySetValueRequest param) {
        // accessToken is declared in BaseRequestBean, not in this class.
        this.accessToken = accessToken;
        this.param = param;
    }

    public SurveySetValueRequest getParam() {
        return param;
    }

    public static class SurveySetValueRequest implements Serializable {
        private int id;
        private List<Question> questions = new ArrayList<>();

        public SurveySetValueRequest(int id, List<Question> questions) {
            this.id = id;
            // A null list keeps the empty default, and there is no setter, so getQuestions never
            // returns null. A non-null list is stored as given, not copied.
            if (questions != null) {
                this.questions = questions;
            }
        }

        public int getId() {
            return id;
        }

        public List<Question> getQuestions() {
            return questions;
        }

        public static class Question implements Serializable {
            private int id;
            private List<String> options = new ArrayList<>();

            public Question() {
            }

            public Question(int id, List<String> options) {
                this.id = id;
                // There is no null check here, unlike the outer constructor: a null options
                // replaces the empty default, and a non-null list is stored by reference.
                this.options = options;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public List<String> getOptions() {
                return options;
            }

            public void setOptions(List<String> options) {
                this.options = options;
            }
        }
    }
}
