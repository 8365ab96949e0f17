/*
 * Shows a timing header whose middle area displays one status panel at a time, chosen from session
 * updates. Each constructor inflates the header layout into the view itself, binds the fields and
 * hides every status panel. updateSession takes a SessionInfo and, through setSessionInitialData,
 * writes the title, category and live label when the header is not yet initialized. It then picks
 * a panel from the status code, session type and combined flag. Each public show or set method
 * writes its text first, then calls showStatusView, which makes the panel with that id visible and
 * sets the other listed panels to GONE. The sessionInitialized flag, shared by these methods,
 * decides when the header data is written again.
 */
package com.talnora.motogp.view.component;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fennovex.officialmotogp.R;
import com.talnora.motogp.model.SessionInfo;

import java.util.ArrayList;
import java.util.List;

public class TimingHeaderView extends FrameLayout {

    @Bind(R.id.statusGrid)
    View statusGrid;

    @Bind(R.id.statusLapsToGo)
    View statusLapsToGo;

    @Bind(R.id.statusLapsToGoRedFlag)
    View statusLapsToGoRedFlag;

    @Bind(R.id.statusLastLap)
    View statusLastLap;

    @Bind(R.id.statusCheckeredFlag)
    View statusWithCheckeredFlag;

    @Bind(R.id.statusFpEntry)
    View statusFpEntry;

    @Bind(R.id.statusFpTiming)
    View statusFpTiming;

    @Bind(R.id.statusFpCheckeredFlag)
    View statusFpCheckeredFlag;

    @Bind(R.id.statusFpRedFlag)
    View statusFpRedFlag;

    @Bind(R.id.statusCombined)
    View statusCombined;

    @Bind(R.id.statusCombinedFinished)
    View statusCombinedFinished;

    @Bind(R.id.tvHeaderTitle)
    TextView headerTitle;

    @Bind(R.id.backButton)
    Button backButton;

    @Bind(R.id.tvHeaderCategoryLabel)
    TextView categoryHeaderLabel;

    @Bind(R.id.tvHeaderLiveLabel)
    View tvHeaderLiveLabel;

    @Bind(R.id.timingsHeaderNumLaps)
    TextView timingsHeaderNumLaps;

    @Bind(R.id.timingsHeaderNumLapsRedFlag)
    TextView timingsHeaderNumLapsRedFlag;

    @Bind(R.id.timingsHeaderGrid)
    TextView timingHeaderSingleStatusRed;

    @Bind(R.id.timingsHeaderLastLap)
    TextView timingsHeaderLastLap;

    @Bind(R.id.timingsHeaderFPTitle)
    TextView timingsHeaderFPTitle;

    @Bind(R.id.timingsHeaderFPEntry)
    TextView timingsHeaderStatusRedColumnTwo;

    @Bind(R.id.timingsHeaderStatusWithCheckeredFlag)
    TextView timingsHeaderStatusWithCheckeredFlag;

    @Bind(R.id.timingsHeaderFPTime)
    TextView timingsHeaderFPTime;

    @Bind(R.id.timingsHeaderFPTimeTitle)
    TextView timingsHeaderFPTimeTitle;

    @Bind(R.id.timingsHeaderFPCheckeredFlagTitle)
    TextView timingsHeaderFPCheckeredFlagTitle;

    @Bind(R.id.timingsHeaderFPCheckeredFlagTime)
    TextView timingsHeaderFPCheckeredFlagTime;

    @Bind(R.id.timingsHeaderFPRedFlagTitle)
    TextView timingsHeaderFPRedFlagTitle;

    @Bind(R.id.timingsHeaderFPRedFlagTime)
    TextView timingsHeaderFPRedFlagTime;

    @Bind(R.id.timingsHeaderFPCombinedTitle)
    TextView timingsHeaderFPCombinedTitle;

    @Bind(R.id.timingsHeaderFPCombinedTime)
    TextView timingsHeaderFPCombinedTime;

    @Bind(R.id.timingsHeaderFPCombinedFinishedTitle)
    TextView timingsHeaderFPCombinedFinishedTitle;

    /**
     * Kept from initViews so that later calls can read the finished and last-lap strings and the
     * category names from resources.
     */
    private Context context;
    /**
     * Holds the eleven status panels in a fixed order. showStatusView walks this list, so a panel
     * left out of it is never shown or hidden by the status methods.
     */
    private List<View> statusViews;
    /**
     * True once setSessionInitialData has filled the header. Most status codes reset it, so the
     * next update writes the title, category and live label again.
     */
    private boolean sessionInitialized;

    public TimingHeaderView(Context context) {
        super(context);
        initViews(context, this);
    }

    public TimingHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, this);
    }

    public TimingHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context, this);
    }
    /**
     * Usable only from Lollipop on, because the four-argument FrameLayout constructor it calls
     * exists from that API level.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public TimingHeaderView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context, this);
    }

    /**
     * Order matters here. The layout must be inflated and attached to container before
     * ButterKnife.bind can find its ids. Binding must then finish before setupStatusViews reads
     * the fields.
     */
    private void initViews(Context context, ViewGroup container){
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.timings_header, container, true);
        ButterKnife.bind(this);
        // Turns off ButterKnife's debug logging for later binds; it has no effect on the bind just
        // done.
        ButterKnife.setDebug(false);

        setupStatusViews();
    }

    private void setupStatusViews(){
        // A TextView with marquee ellipsizing scrolls only while selected or focused, so the title
        // is marked selected once here.
        headerTitle.setSelected(true);

        statusViews = new ArrayList<>();
        statusViews.add(statusGrid);
        statusViews.add(statusLapsToGo);
        statusViews.add(statusLapsToGoRedFlag);
        statusViews.add(statusLastLap);
        statusViews.add(statusWithCheckeredFlag);

        statusViews.add(statusFpEntry);
        statusViews.add(statusFpTiming);
        statusViews.add(statusFpCheckeredFlag);
        statusViews.add(statusFpRedFlag);

        statusViews.add(statusCombined);
        statusViews.add(statusCombinedFinished);

        // Starts with no panel visible, whatever visibility the layout itself gives them.
        hideAllStatus();
    }

    /**
     * Compares each listed panel's id with id: the panel that matches becomes VISIBLE and every
     * other non-null panel becomes GONE. One call therefore both shows the new state and hides the
     * previous one, and an id that matches no panel hides them all.
     */
    private void showStatusView(int id) {

        if (statusViews != null) {
            for (View view : statusViews) {
                if (view != null) {
                    if (view.getId() == id) {
                        view.setVisibility(View.VISIBLE);
                    } else {
                        view.setVisibility(View.GONE);
                    }
                }
            }
        }

    }

    private void
    setTextValue(TextView textView, String value) {
        textView.setText(value);
    }
    private void setViewVisibility(View view, int visibility) {
        view.setVisibility(visibility);
    }

    /**
     * A true argument hides the live label and false shows it. setSessionInitialData passes
     * isLiveHidden(), so the label is visible only when that flag is false.
     */
    public void setLiveView(boolean liveVisible) {
        setViewVisibility(tvHeaderLiveLabel, liveVisible ? GONE : VISIBLE);
    }


    public void setHeaderTitle(String title){
        setTextValue(headerTitle, title);
    }
    public void setCategoryLabel(String categoryLabel){
        setTextValue(categoryHeaderLabel, categoryLabel);
    }

    /**
     * Writes the count before switching panels. For example, 5 displays "5" in the laps-to-go
     * panel and hides whichever panel was shown before.
     */
    public void setNumberOfLapsToGo(int numberOfLapsToGo){
        setTextValue(timingsHeaderNumLaps, String.valueOf(numberOfLapsToGo));
        showStatusView(statusLapsToGo.getId());
    }

    /**
     * Shares the checkered-flag panel with showLastLapWithCheckeredFlag; the two differ only in
     * the resource text they write.
     */
    public void showFinished(){
        setTextValue(timingsHeaderStatusWithCheckeredFlag, context.getString(R.string.timing_finished));
        showStatusView(statusWithCheckeredFlag.getId());
    }
    public void setRedFlagWithLapsToGo(int numberOfLapsToGoRedFlag){
        setTextValue(timingsHeaderNumLapsRedFlag, String.valueOf(numberOfLapsToGoRedFlag));
        showStatusView(statusLapsToGoRedFlag.getId());
    }

    public void showLastLap(){
        showStatusView(statusLastLap.getId());
    }

    public void showGrid(){
        showStatusView(statusGrid.getId());

    }

    public void setFPEntry(String fpTitle){
        setTextValue(timingsHeaderFPTitle, fpTitle);
        showStatusView(statusFpEntry.getId());
    }

    public void showFPTiming(String timingTitle, String timingsHeaderFPTimeValue){
        setTextValue(timingsHeaderFPTime, timingsHeaderFPTimeValue);
        setTextValue(timingsHeaderFPTimeTitle, timingTitle);

        showStatusView(statusFpTiming.getId());
    }
    /**
     * Uses the same panel as setFPFinished. Here the time slot gets the fixed text 00:00 instead
     * of the finished string.
     */
    public void setFPCheckeredFlag(String fpCheckeredFlagTitle){
        setTextValue(timingsHeaderFPCheckeredFlagTitle, fpCheckeredFlagTitle);
        setTextValue(timingsHeaderFPCheckeredFlagTime, "00:00");
        showStatusView(statusFpCheckeredFlag.getId());
    }

    public void setFPFinished(String fpCheckeredFlagFinished){
        setTextValue(timingsHeaderFPCheckeredFlagTitle, fpCheckeredFlagFinished);
        setTextValue(timingsHeaderFPCheckeredFlagTime, context.getString(R.string.timing_finished));
        showStatusView(statusFpCheckeredFlag.getId());
    }

    public void showFPRedFlag(String fpRedFlagTitle, String fpRedFlagTime){
        setTextValue(timingsHeaderFPRedFlagTime, fpRedFlagTime);
        setTextValue(timingsHeaderFPRedFlagTitle, fpRedFlagTitle);
        showStatusView(statusFpRedFlag.getId());
    }

    public void showFPCombined(String title, String time){
        setTextValue(timingsHeaderFPCombinedTime, time);
        setTextValue(timingsHeaderFPCombinedTitle, title);
        showStatusView(statusCombined.getId());
    }

    /**
     * Writes only the title; this method sets no time text for the combined-finished panel.
     */
    public void setFPCombinedFinished(String fpCheckeredFlagFinished){
        setTextValue(timingsHeaderFPCombinedFinishedTitle, fpCheckeredFlagFinished);
        showStatusView(statusCombinedFinished.getId());
    }
    /**
     * Passing -1 (View.NO_ID) matches none of the panels, since each one carries a layout id, so
     * every panel becomes GONE.
     */
    public void hideAllStatus(){
        showStatusView(-1);
    }

    public void showLastLapWithCheckeredFlag(){
        setTextValue(timingsHeaderStatusWithCheckeredFlag, context.getString(R.string.timing_last_lap));
        showStatusView(statusWithCheckeredFlag.getId());
    }

    /**
     * More than one lap left shows the count; 1, 0 or a negative value shows the last-lap panel.
     * For example, 2 shows "2", while 1 shows the last-lap panel.
     */
    private void setLapsToGo(int laps){
        Log.i("TimingHeaderView", "setLapsToGo: LAPS: " + laps);
        if (laps > 1) {
            setNumberOfLapsToGo(laps);
        } else {
            showLastLap();
        }
    }

    /**
     * Maps the ids 1, 2 and 3 to their resource labels. Any other id returns null, which
     * setSessionInitialData replaces with the name carried in SessionInfo.
     */
    private String getCategoryName(int category){
        String categoryName = null;
        switch (category){
            case 1:
                categoryName = context.getString(R.string.categoryMoto3);
                break;
            case 2:
                categoryName =  context.getString(R.string.categoryMoto2);
                break;
            case 3:
                categoryName =  context.getString(R.string.motogp_label);
                break;
        }
        return categoryName;
    }

    /**
     * A null sessionInfo is ignored and the display stays as it is. When sessionInitialized is
     * false, the header data is applied first, which also shows the grid or entry panel; the
     * switch may then replace that panel in the same call. Example: a first update with status 1,
     * session type 2 and 5 laps to go writes the title, shows the grid, then shows the laps panel
     * with 5. A later status-1 update with 1 lap skips the header and shows the last-lap panel.
     */
    public void updateSession(SessionInfo sessionInfo) {

        if (sessionInfo != null) {

            if (!sessionInitialized){
                setSessionInitialData(sessionInfo);
            }

            // Session type 2 shows laps to go; the other types show a title and a time
            switch (sessionInfo.getStatus()) {
                // Statuses 0, 3 and 7 only clear the flag. The panel left by the initial data or
                // the previous status stays, and the next update rewrites the header.
                case 0:
                    sessionInitialized = false;
                    break;
                // Status 1 keeps sessionInitialized set, so repeated running updates leave the
                // title, category and live label untouched.
                case 1:
                    if(2 ==sessionInfo.getSessionType()){
                        setLapsToGo(sessionInfo.getLapsToGo());
                    } else if (sessionInfo.isCombined()){
                        showFPCombined(sessionInfo.getSessionName(), sessionInfo.getSessionTime());
                    } else {
                        showFPTiming(sessionInfo.getSessionName(), sessionInfo.getSessionTime());
                    }
                    break;
                // Clearing the flag means the next update re-runs setSessionInitialData. That call
                // selects grid or entry, and then the update's own case picks the panel again.
                case 2:
                    sessionInitialized = false;
                    if(2 ==sessionInfo.getSessionType()){
                        setRedFlagWithLapsToGo(sessionInfo.getLapsToGo());
                    } else {
                        showFPRedFlag(sessionInfo.getSessionName(), sessionInfo.getSessionTime());
                    }

                    break;
                case 3:
                    sessionInitialized = false;
                    break;
                case 4:
                    sessionInitialized = false;
                    if(2 == sessionInfo.getSessionType()){
                        showGrid();
                    } else {
                        setFPEntry(sessionInfo.getSessionName());
                    }
                    break;
                // Like status 1, status 5 keeps the flag set.
                case 5:

                    if(2 ==sessionInfo.getSessionType()){
                        showLastLapWithCheckeredFlag();
                    } else if (sessionInfo.isCombined()) {
                        setFPCombinedFinished(sessionInfo.getSessionName());
                    } else {
                        setFPCheckeredFlag(sessionInfo.getSessionName());
                    }
                    break;
                // Combined sessions call setFPCombinedFinished here as in status 5, so both
                // statuses show the same combined-finished panel and title.
                case 6:
                    sessionInitialized = false;
                    if(2 ==sessionInfo.getSessionType()){
                        showFinished();
                    } else if(sessionInfo.isCombined()) {
                        setFPCombinedFinished(sessionInfo.getSessionName());
                    } else {
                        setFPFinished(sessionInfo.getSessionName());
                    }
                    break;
                case 7:
                    sessionInitialized = false;
                    break;
                // Other status codes leave the flag and the visible panel as they are, apart from
                // anything setSessionInitialData wrote if it ran in this call.
                default:
                    break;
            }
        }

    }

    /**
     * Sets the flag before writing, so updateSession calls this only until a status clears the
     * flag. The category label comes from getCategoryName for ids 1 to 3 and from
     * sessionInfo.getCategoryName() otherwise. Session type 2 starts on the grid panel; other
     * types start on the FP entry panel with the session name.
     */
    private void setSessionInitialData(SessionInfo sessionInfo) {
        this.sessionInitialized = true;
        setHeaderTitle(sessionInfo.getTitle());
        String sessionCategory = getCategoryName(sessionInfo.getCategoryId());

        setCategoryLabel(sessionCategory != null ? sessionCategory : sessionInfo.getCategoryName());
        setLiveView(sessionInfo.isLiveHidden());

        if (2 == sessionInfo.getSessionType()) {
            showGrid();
        } else {
            setFPEntry(sessionInfo.getSessionName());
        }
    }

}
