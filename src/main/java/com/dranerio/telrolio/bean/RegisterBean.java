/*
 * Adds a nested base user, a list of integral task view beans and a prompt string to the inherited
 * user info fields, each stored and returned by reference.
 */
package com.dranerio.telrolio.bean;

import java.util.List;

/**
 * @des 注册
 */
public class RegisterBean extends UserInfoBean {


    private BaseUserBean baseUser;
    private List<IntegralTaskViewsBean> integralTaskViews;
    private String prompt;

    public List<IntegralTaskViewsBean> getIntegralTaskViews() {
        return integralTaskViews;
    }

    public void setIntegralTaskViews(List<IntegralTaskViewsBean> integralTaskViews) {
        this.integralTaskViews = integralTaskViews;
    }

    public BaseUserBean getBaseUser() {
        return baseUser;
    }

    public void setBaseUser(BaseUserBean baseUser) {
        this.baseUser = baseUser;
    }

    public String getPrompt() {
        return prompt;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    /**
     * Declares no members of its own, so it has exactly the fields and methods it inherits from
     * UserInfoBean.
     */
    public static class BaseUserBean extends UserInfoBean {

    }

 
}
