/*
 * Applies the radio row checked in the switch dialog as the new API base URL.
 */
package com.belvoro.player.utils;

import android.content.DialogInterface;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/** 域名选择按钮的点击事件，点击后切换BaseUrl */
class UrlChoiceListener implements DialogInterface.OnClickListener {

    final RadioGroup radioGroup;
    final ApiEnvironment environment;

    UrlChoiceListener(ApiEnvironment environment, RadioGroup radioGroup) {
        this.environment = environment;
        this.radioGroup = radioGroup;
    }

    @Override
    public void onClick(DialogInterface dialog, int index) {
        // The button index argument is ignored. The checked button's position in the group equals
        // its baseUrls index, because the rows were added in that order.
        RadioButton radioButton = radioGroup.findViewById(radioGroup.getCheckedRadioButtonId());
        int newIndex = radioGroup.indexOfChild(radioButton);
        String newBaseUrl = environment.baseUrls[newIndex];
        environment.switchBaseUrl(newBaseUrl);
    }
}
