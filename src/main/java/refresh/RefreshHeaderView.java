/*
 * Pull-to-refresh header for SmartRefreshLayout. As the refresh state changes, it switches its
 * title text, arrow visibility and rotation, and the last-update row. On finish it shows success
 * or failure text. After a success, if an update time was already known, it stamps the current
 * time and, when prefs is set, saves it under prefKey. The text fields, dateFormat and
 * lastUpdateView are assigned elsewhere and must be set before states or finish arrive, since
 * these methods use them without checks.
 */
package refresh;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import api.HeaderHolder;
import api.RefreshKernel;
import state.RefreshState;
import ui.header.BaseHeader;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class RefreshHeaderView extends BaseHeader implements HeaderHolder {
public Date lastUpdateDate;
public TextView lastUpdateView;
public boolean lastTimeEnabled;
public String pullText;
public String releaseText;
public String refreshingText;
public String secondaryText;
public String loadingText;
public String successText;
public String failureText;
public String updateText;
public SharedPreferences prefs;
public String prefKey;
public SimpleDateFormat dateFormat;
public RefreshHeaderView(Context context) {
  super(context);
}
@Override
public void onStateChanged(SmartRefreshLayout refreshLayout,RefreshState oldState,RefreshState newState) {
  // 按刷新状态的序号更新标题、箭头和更新时间
  switch (newState.ordinal()){
    // Ordinal 0 has no break, so it falls into case 1: after showing or hiding the last-update
    // row, it also sets the pull text and resets the arrow.
    case 0:
    lastUpdateView.setVisibility(lastTimeEnabled?VISIBLE:GONE);
    case 1:
    titleView.setText(pullText);
    arrowView.setVisibility(VISIBLE);
    arrowView.animate().rotation(0);
    break;
    // Ordinal 5 turns the arrow to 180 degrees with the release text; ordinal 7 turns it back to 0
    // with the secondary text.
    case 5:
    titleView.setText(releaseText);
    arrowView.animate().rotation(180);
    break;
    case 7:
    titleView.setText(secondaryText);
    arrowView.animate().rotation(0);
    break;
    // Ordinals 9 and 11 share the refreshing text and hide the arrow; ordinals with no case leave
    // the views unchanged.
    case 9:
    case 11:
    titleView.setText(refreshingText);
    arrowView.setVisibility(GONE);
    break;
    case 12:
    arrowView.setVisibility(GONE);
    // INVISIBLE keeps the row's space when lastTimeEnabled is true; otherwise the row collapses.
    lastUpdateView.setVisibility(lastTimeEnabled?INVISIBLE:GONE);
    titleView.setText(loadingText);
    break;
  }
}
@Override
public int onFinish(RefreshKernel kernel,boolean success) {
  if (success){
    titleView.setText(successText);
    // The time is refreshed only when a previous update date exists, so a header that never had
    // one keeps its row text.
    if (lastUpdateDate!=null){
      setLastUpdateTime(new Date());
    }
  }else{
    titleView.setText(failureText);
  }
  return super.onFinish(kernel,success);
}
@Override
public final void setAccentColor(int accentColor) {
  applyAccentColor(accentColor);
}
/**
 * @param accentColor 设置主题颜色
 */
public final void applyAccentColor(int accentColor){
  // Keeps the accent's RGB and forces alpha to 0xCC (about 80%); for example, 0xFF336699 becomes
  // 0xCC336699.
  int color=(accentColor&0x00FFFFFF)|0xCC000000;
  lastUpdateView.setTextColor(color);
  super.setAccentColor(accentColor);
}
public final void setLastUpdateTime(Date time) {
  lastUpdateDate=time;
  String text=dateFormat.format(time);
  lastUpdateView.setText(text);
  // Saving is skipped without prefs or in the layout editor, but the label is updated in every
  // case.
  if (prefs!=null&&!isInEditMode()){
    prefs.edit().putLong(prefKey,time.getTime()).apply();
  }
}
}
