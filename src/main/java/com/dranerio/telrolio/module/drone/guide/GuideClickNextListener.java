/*
 * Callback pair for next and skip clicks, each given the guide's Controller.
 */
package com.dranerio.telrolio.module.drone.guide;

import com.app.hubert.guide.core.Controller;

public interface GuideClickNextListener {
    void onNextClick(Controller controller);

    void onSkipClick(Controller controller);
}
