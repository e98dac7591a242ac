// Stand-in for China Telecom's payment SDK listener, which can't be had here.
package cn.egame.terminal.paysdk;

import java.util.Map;

public interface EgamePayListener {

    void paySuccess(Map<String, String> payInfo);

    void payFailed(Map<String, String> payInfo, int errorInt);

    void payCancel(Map<String, String> payInfo);
}
