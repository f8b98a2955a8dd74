/*
 * Shows a transparent dropdown popup that lists user actions (set alias, shield, cancel shield,
 * report) in a RecyclerView, one row per UserPopMoreType in the list it is given. Each row gets an
 * icon and a localized title chosen by its type. Tapping a row passes that row's type to the
 * OnSelectListener, so setOnSelectListener must be called before the popup can be tapped. Tapping
 * the root area around the list dismisses the popup. Before showing, showAsDropDown stretches the
 * height from the anchor's bottom edge to the bottom of the screen.
 */
package io.rong.debox.ui.user;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.business.base.module.enums.UserPopMoreType;
import com.app.common.utils.DisplayUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import language.LanguageProvider;

import io.rong.imkit.debox.R;

import language.AppLanguage;

import java.util.List;

public class UserMorePopWindow extends PopupWindow {
    private Context mCtx;
    private View view;
    private OnSelectListener listener;
    private ListItemAdapter mAdapter;

    /**
     * Wraps content in both directions; showAsDropDown later replaces the height anyway.
     */
    public UserMorePopWindow(Context context, List<UserPopMoreType> list) {
        this(context, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, list);
    }

    @Override
    public void showAsDropDown(View anchor) {
        // The anchor's bottom is measured in screen coordinates, so the popup fills the rest of
        // the display; e.g. 2400 px height minus a bottom at 300 gives 2100 px, and taps below the
        // list land on the dismissing root view.
        Rect rect = new Rect();
        anchor.getGlobalVisibleRect(rect);
        int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
        setHeight(h);
        super.showAsDropDown(anchor);
    }

    public UserMorePopWindow(Context context, int width, int height, List<UserPopMoreType> list) {
        super(context);
        mCtx = context;
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        this.setWidth(width);
        this.setHeight(height);
        // Focus together with outside touches lets the popup close on a touch outside it or on the
        // back key.
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setTouchable(true);
        // 设置弹出窗体的布局
        view = LayoutInflater.from(context).inflate(R.layout.layout_popwin_user_more, null);
        LinearLayout llBaseLayout = view.findViewById(R.id.baseLayout);
        ViewGroup.LayoutParams linearParams = llBaseLayout.getLayoutParams();
        // Both branches set the same 140 dp width for the list container.
        if (LanguageProvider.getLanguage().equals(AppLanguage.CHINESE.getLocale().getLanguage())) {
            linearParams.width = DisplayUtils.INSTANCE.dp2px(mCtx, 140.0F);
        } else {
            linearParams.width = DisplayUtils.INSTANCE.dp2px(mCtx, 140.0F);
        }
        llBaseLayout.setLayoutParams(linearParams);
        view.findViewById(R.id.rootView).setOnClickListener(view -> dismiss());
        RecyclerView recyclerView = view.findViewById(R.id.rvList);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new ListItemAdapter();
        recyclerView.setAdapter(mAdapter);
        mAdapter.setList(list);
        // The position indexes the adapter's data, which is the list passed to the constructor, so
        // the listener receives the tapped type itself.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            listener.select(mAdapter.getData().get(position));
        });
        this.setContentView(view);
        this.setAnimationStyle(R.style.AnimationMainTitleMore);
    }


    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    public interface OnSelectListener {
        void select(UserPopMoreType type);
    }

    /**
     * Binds one UserPopMoreType per row, mapping it to a string resource and an icon.
     */
    public class ListItemAdapter extends BaseQuickAdapter<UserPopMoreType, BaseViewHolder> {
        public ListItemAdapter() {
            super(R.layout.item_user_pop_more);
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, UserPopMoreType type) {
            // The divider is hidden on the first row only, so dividers appear only between rows.
            baseViewHolder.setGone(R.id.viewLine, getItemPosition(type) == 0);
            int strId = 0;
            if (UserPopMoreType.SET_ALIAS == type) {
                strId = R.string.setting_alias;
                baseViewHolder.setImageResource(R.id.ivIcon, R.mipmap.icon_user_alias);
            } else if (UserPopMoreType.SHIELD == type) {
                strId = R.string.user_shield;
                baseViewHolder.setImageResource(R.id.ivIcon, R.mipmap.icon_user_shield);
            } else if (UserPopMoreType.CANCEL_SHIELD == type) {
                strId = R.string.user_cancel_shield;
                baseViewHolder.setImageResource(R.id.ivIcon, R.mipmap.icon_user_shield_cancel);
            } else if (UserPopMoreType.REPORT == type) {
                strId = R.string.report;
                baseViewHolder.setImageResource(R.id.ivIcon, R.mipmap.icon_user_report);
            }
            baseViewHolder.setText(R.id.tvTitle, mCtx.getString(strId));
        }
    }
}
