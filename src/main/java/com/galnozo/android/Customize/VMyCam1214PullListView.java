/*
 * A ListView with a pull-to-refresh header. The header is inflated, measured and hidden above the
 * list by a negative top padding equal to its height. onScroll records whether position 0 is the
 * first visible item, and only then does onTouchEvent follow a drag from startY. The drag moves
 * state between DONE_STATE, PULL_STATE and RELEASE_STATE and shifts the header padding by a third
 * of the drag distance. Releasing in RELEASE_STATE switches to REFRESHING_STATE and calls the
 * registered OnRefreshListener2; the owner then calls markRefreshed to go back to DONE_STATE and
 * hide the header.
 */
package com.galnozo.android.Customize;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.Date;

import top.kdzn.vmycam.android.R;

public class VMyCam1214PullListView extends ListView implements
		AbsListView.OnScrollListener {

	/**
	 * Header states kept in state; in onTouchEvent both REFRESHING_STATE and UNUSED_STATE make
	 * move and up events leave the header alone.
	 */
	public final static int RELEASE_STATE = 0;
	public final static int PULL_STATE = 1;
	public final static int REFRESHING_STATE = 2;
	public final static int DONE_STATE = 3;
	public final static int UNUSED_STATE = 4;
	public final static int OFFSET_RATIO = 3; // 下拉距离与头部偏移的比例
	public LayoutInflater inflater;
	public LinearLayout headerLayout;
	public TextView tipsText;
	public TextView lastUpdatedText;
	public ImageView arrowImage;
	public ProgressBar progressBar;

	public RotateAnimation flipAnimation;
	public RotateAnimation reverseFlipAnimation;

	/**
	 * Measured once in initHeader; using its negative as top padding hides the header completely.
	 */
	public int headerHeight; // 放置进度图标的头布局高度
	/**
	 * Y where the tracked drag began; the pull distance is always y - startY.
	 */
	public int startY; // 开始位置
	/**
	 * Set when the drag passes from PULL to RELEASE, so that a return to PULL plays the reverse
	 * arrow animation; cleared on every ACTION_UP.
	 */
	public boolean bounceBack;
	/**
	 * True while a drag is tracked, so startY is taken only once per gesture.
	 */
	public boolean pulling;
	/**
	 * Written by onScroll and setonRefreshListener; onTouchEvent handles the header only while
	 * this is true.
	 */
	public boolean atTop; // 判断是否滑到列表最顶部

	public int state; // 当前状态
	public OnRefreshListener2 refreshListener;
	public Context context;

	public VMyCam1214PullListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initHeader(context);
	}

	public VMyCam1214PullListView(Context context) {
		super(context);
		initHeader(context);
	}

	/**
	 * Called by both constructors. It registers this view as its own scroll listener, and
	 * AbsListView keeps a single one, so another setOnScrollListener call would stop atTop
	 * updates.
	 */
	public final void initHeader(Context context) {
		this.setCacheColorHint(context.getResources().getColor(android.R.color.transparent));
		this.context = context;

		// 初始化布局变量，并填充当前的布局
		inflater = LayoutInflater.from(context);
		// Inflated with a null parent, so the header has no LayoutParams yet and measureHeader
		// falls back to MATCH_PARENT by WRAP_CONTENT.
		headerLayout = (LinearLayout) inflater.inflate(R.layout.vmycam1214_lv_header, null);
		tipsText = headerLayout.findViewById(R.id.id__lvHeaderTipsTv);
		lastUpdatedText = headerLayout.findViewById(R.id.id__lvHeaderLastUpdatedTv);

		arrowImage = headerLayout.findViewById(R.id.id__lvHeaderArrowIv);
		arrowImage.setMinimumWidth(70);
		arrowImage.setMinimumHeight(50);
		progressBar = headerLayout.findViewById(R.id.id__lvHeaderProgressBar);

		// Measured by hand before any layout pass, because headerHeight is needed now for the
		// hiding padding.
		measureHeader(headerLayout);
		// 填充布局后，测量布局高度
		headerHeight = headerLayout.getMeasuredHeight();
		// For example, a height of 120 gives a padding of -120, which pushes the whole content
		// above the visible area.
		headerLayout.setPadding(0, -1 * headerHeight, 0, 0);
		headerLayout.invalidate();
		// Added as a non-selectable header without data, so it takes list position 0 and adapter
		// items start at position 1.
		this.addHeaderView(headerLayout, null, false);
		this.setOnScrollListener(this);

		// 控制最顶部旋转箭头的动画
		flipAnimation = new RotateAnimation(0, -180,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		// The arrow turns from 0 to -180 degrees about its centre in 250 ms and keeps its final
		// pose; reverseFlipAnimation undoes this in 200 ms.
		flipAnimation.setInterpolator(new LinearInterpolator());
		flipAnimation.setDuration(250);
		flipAnimation.setFillAfter(true);
		reverseFlipAnimation = new RotateAnimation(-180, 0,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		reverseFlipAnimation.setInterpolator(new LinearInterpolator());
		reverseFlipAnimation.setDuration(200);
		reverseFlipAnimation.setFillAfter(true);

		// Starts hidden and not at the top until onScroll or setonRefreshListener says otherwise.
		state = DONE_STATE;
		atTop = false;
	}

	/**
	 * 计算头部视图的测量尺寸
	 */
	public final void measureHeader(View child) {
		// 取得头部布局变量的LayoutParams，没有则新建一个
		ViewGroup.LayoutParams p = child.getLayoutParams();
		if (p == null) {
			p = new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
		}

		// The parent spec 0 is size 0 in UNSPECIFIED mode, so only the measured height is used
		// afterwards.
		int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, p.width); //获取子控件对父控件的SPEC
		int lpHeight = p.height; //获取子控件的Height
		int childHeightSpec;
		// Only a positive fixed height is measured exactly; MATCH_PARENT, WRAP_CONTENT or 0 fall
		// back to UNSPECIFIED, so the header reports its natural content height.
		if (lpHeight > 0) {
			childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight,
					MeasureSpec.EXACTLY); // 设置一个固定像素值的MeasureSpec
		} else {
			childHeightSpec = MeasureSpec.makeMeasureSpec(0,
					MeasureSpec.UNSPECIFIED); //未定义的MeasureSpec
		}
		child.measure(childWidthSpec, childHeightSpec);
	}

	/**
	 * Applies state to the header views and runs after each state change. UNUSED_STATE has no
	 * case, so it leaves the views as they are.
	 */
	public final void updateHeaderState() {
		switch (state) {
			case RELEASE_STATE:arrowImage.setVisibility(View.VISIBLE);
				progressBar.setVisibility(View.GONE);
				tipsText.setVisibility(View.VISIBLE);
				lastUpdatedText.setVisibility(View.VISIBLE);
				arrowImage.clearAnimation();
				arrowImage.startAnimation(flipAnimation);
				tipsText.setText(context.getString(R.string.smooth_s_fresh));
				break;
			case PULL_STATE:
				progressBar.setVisibility(View.GONE);
				tipsText.setVisibility(View.VISIBLE);
				lastUpdatedText.setVisibility(View.VISIBLE);
				arrowImage.clearAnimation();
				arrowImage.setVisibility(View.VISIBLE);
				// The reverse flip plays only when PULL is reached again from RELEASE; entering
				// PULL from DONE just shows the arrow.
				if (bounceBack) {
					bounceBack = false;
					arrowImage.clearAnimation();
					arrowImage.startAnimation(reverseFlipAnimation);
					tipsText.setText(context.getString(R.string.pull_down_s_fresh));
					}
				else
				{tipsText.setText(context.getString(R.string.pull_down_s_fresh));} // 在界面中的显示文字
				break;
			// Zero padding shows the full header, with the spinner, while the refresh runs.
			case REFRESHING_STATE:headerLayout.setPadding(0, 0, 0, 0);
				progressBar.setVisibility(View.VISIBLE);
				arrowImage.clearAnimation();
				arrowImage.setVisibility(View.GONE);
				tipsText.setText(context.getString(R.string.freshings_)); // 在界面中的显示文字
				lastUpdatedText.setVisibility(View.VISIBLE);
				break;
			case DONE_STATE:headerLayout.setPadding(0, -1 * headerHeight, 0, 0);
				progressBar.setVisibility(View.GONE);
				arrowImage.clearAnimation();
				arrowImage.setImageResource(R.drawable.vmycam1214_arrow);
				tipsText.setText(context.getString(R.string.pull_down_s_fresh));
				lastUpdatedText.setVisibility(View.VISIBLE);
				break;
		}
	}

	/**
	 * This is an overload, not an override: a call through a ListAdapter-typed reference goes to
	 * ListView.setAdapter and skips the timestamp.
	 */
	public void setAdapter(BaseAdapter adapter) {
		lastUpdatedText.setText(context.getString(R.string.last_freshs_) + new Date().toLocaleString());
		super.setAdapter(adapter);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (atTop) {
			int y = (int) event.getY();
			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN: {
					if (!pulling) {
						pulling = true;
						startY = (int) event.getY();

					}
					break;
				}
				case MotionEvent.ACTION_MOVE: {
					// If the list reached the top during a gesture, no DOWN event was seen while
					// atTop, so the first MOVE sets startY.
					if (!pulling) {
						pulling = true;
						startY = y;
					}

					if (!((state == REFRESHING_STATE)||(state==UNUSED_STATE))) { // 刷新中或未使用状态时，不显示也不更新
						// The state blocks run in sequence, so one MOVE can pass through several
						// of them; for example, DONE with a positive drag becomes PULL and then
						// gets its padding in the same call.
						if (state == RELEASE_STATE) {
							setSelection(0);
							// Integer division by 3: with headerHeight 120, a drag of 300 gives
							// 100 < 120, so the state falls back to PULL, while a drag of 360
							// gives 120 and stays RELEASE.
							if ((((y - startY) / 3) < headerHeight)
									&& (y - startY) > 0) {
								state = PULL_STATE;
								updateHeaderState();
							} else if (y - startY <= 0) {
								state = DONE_STATE;
								updateHeaderState();
							}
						}
						if (state == PULL_STATE) {
							// setSelection(0) keeps the header row pinned while the user pulls.
							setSelection(0);
							if ((((y - startY) / 3) >= headerHeight)) {
								state = RELEASE_STATE;
								bounceBack = true;
								updateHeaderState();
							} else if (y - startY <= 0) {
								state = DONE_STATE;
								updateHeaderState();
							}
						}

						if (state == DONE_STATE) {
							if (y - startY > 0) {
								state = PULL_STATE;
								updateHeaderState();
							}
						}
						if (state == PULL_STATE) { // PULL_STATE
							// With height 120 and a drag of 150, the padding is -120 + 50 = -70,
							// so 50 px of header are visible.
							headerLayout.setPadding(0, -1 * headerHeight
									+ (y - startY) / 3, 0, 0);
						}
						if (state == RELEASE_STATE) {
							// In RELEASE the padding goes above zero and pushes the header lower
							// than its full height; a drag of 450 gives 150 - 120 = 30.
							headerLayout.setPadding(0, (y - startY) / 3
									- headerHeight, 0, 0);
						}
					}

					break;
				}
				case MotionEvent.ACTION_UP: {

					// Releasing in PULL hides the header again. Releasing in RELEASE starts the
					// refresh and leaves the header open until markRefreshed.
					if (!((state == REFRESHING_STATE)||(state==UNUSED_STATE))) {
						if (state == PULL_STATE) {
							state = DONE_STATE;
							updateHeaderState();
						}

						if (state == RELEASE_STATE) {
							state = REFRESHING_STATE;
							updateHeaderState();
							notifyRefresh();
						}
					}
					pulling = false;
					bounceBack = false;
					break;
				}
				default:
					break;
			}
		}
		// A touch-up away from the top still ends the gesture, so the next pull takes a fresh
		// startY.
		if (!atTop && event.getAction() == MotionEvent.ACTION_UP) {
			pulling = false;
			bounceBack = false;
		}
		// Every event is passed on, so normal list scrolling keeps working.
		return super.onTouchEvent(event);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
						 int visibleItemCount, int totalItemCount) {
		// Position 0 is the header row, so atTop means the header slot is the first visible row.
		if (firstVisibleItem == 0) {
			atTop = true;
		}

		else {
			atTop = false;
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	public final void notifyRefresh() {
		if (refreshListener != null)
			refreshListener.onRefresh();
	}

	public void setonRefreshListener(OnRefreshListener2 listener) {
		refreshListener = listener;
		// Lets a pull work before the first onScroll callback arrives.
		atTop = true;
	}

	/**
	 * Called by the owner when the refresh work ends; it returns to DONE, which hides the header
	 * and stamps the time.
	 */
	public void markRefreshed()
	{state=DONE_STATE;
		lastUpdatedText.setText(context.getString(R.string.last_freshs_) + new Date().toLocaleString());
		updateHeaderState();}

	public interface OnRefreshListener2 {
		void onRefresh();
	}

}
