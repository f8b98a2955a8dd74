/*
 * Shows a popup that lists message long-press actions in a horizontal row. Tapping an entry runs
 * that action's listener with the context and message given at construction, and tapping the root
 * view dismisses the popup. The constructor inflates the layout, wires the RecyclerView and
 * adapter, and keeps the inflated view so the adapter can reach a Context through getView.
 * showAsDropDown resizes the popup to fill the screen below its anchor before showing it.
 */
package io.rong.debox.popwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import io.rong.imkit.MessageItemLongClickAction;
import io.rong.imkit.debox.R;
import io.rong.imkit.model.UiMessage;

import java.util.List;

public class ImMorePopWindow extends PopupWindow {

    private View view;

    /**
     * Replaces any height set in the constructor. The bottom of the global visible rect is the
     * anchor's lower edge on screen, so a 2000 px tall display with an anchor ending at 300 px
     * gives a 1700 px popup.
     */
    @Override
    public void showAsDropDown(View anchor) {
        // 让弹窗高度占满 anchor 下方到屏幕底部的区域
        Rect visibleFrame = new Rect();
        anchor.getGlobalVisibleRect(visibleFrame);
        int height = visibleFrame.bottom;
        int screenHeight = anchor.getResources().getDisplayMetrics().heightPixels;
        setHeight(screenHeight - height);

        super.showAsDropDown(anchor);
    }

    /**
     * Delegates with wrap-content width and height; the height is replaced whenever showAsDropDown
     * is called.
     */
    public ImMorePopWindow(Context context, List<MessageItemLongClickAction> list, final UiMessage message) {
        this(context, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, list, message);
    }

    public ImMorePopWindow(Context context, int width, int height, List<MessageItemLongClickAction> list, final UiMessage message) {
        super(context);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // 设置 PopupWindow 的宽度和高度
        setWidth(width);
        setHeight(height);

        // 设置 PopupWindow 可点击
        setFocusable(true);
        setOutsideTouchable(true);
        setTouchable(true);

        // 把布局文件 inflate 进来，并赋给 全局变量，以便其返回
        view = LayoutInflater.from(context).inflate(R.layout.layout_im_popwin_more, null);
        // Taps on the layout's root view close the popup, while list items handle their own taps.
        view.findViewById(R.id.rootView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);

        RecyclerView gvList = view.findViewById(R.id.rvList);
        gvList.setLayoutManager(manager);
        ItemAdapter itemAdapter = new ItemAdapter();
        gvList.setAdapter(itemAdapter);
        itemAdapter.setList(list);
        itemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, final int position) {
                // The adapter position is used as an index into the same list passed to the
                // constructor, so that list's order must match what the adapter shows.
                list.get(position).listener.onMessageItemLongClick(context, message);
            }
        });

        setContentView(view);
        setAnimationStyle(R.style.AnimationMainTitleMore);
    }


    /**
     * 获取mContentView
     */
    public static View getView(ImMorePopWindow mPopMenu) {
        return mPopMenu.view;

    }

    public static interface OnSelectListener {
        public void select(final int tag);
    }


    private OnSelectListener listener;

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }


    public class ItemAdapter extends BaseQuickAdapter<MessageItemLongClickAction, BaseViewHolder> {
        public ItemAdapter() {
            super(R.layout.item_im_more_pop);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, MessageItemLongClickAction item) {
            // Titles are resolved from the content view's Context, which is why the inner adapter
            // reaches back through getView to its enclosing popup.
            helper.setText(R.id.tvTitle, item.getTitle(ImMorePopWindow.getView(ImMorePopWindow.this).getContext()));
        }
    }


}
