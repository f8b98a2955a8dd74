/*
 * Shows a four-column grid of action items and reports the MenuMoreEnum of the tapped item to a
 * listener. The constructors inflate the layout, but the adapter exists only after init(listener),
 * so refreshView, showForPrivateChat and setUnReadCount must be called after it. All three of them
 * fill or edit one shared list and push it to the adapter.
 */
package cn.jiguang.imui.chatinput.more;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jiguang.imui.chatinput.R;
import cn.jiguang.imui.chatinput.emoji.data.MoreMenuEntity;
import cn.jiguang.imui.chatinput.listener.OnMoreItemClickListener;

import com.app.common.widget.MsgView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import group.GroupSourceType;

public class ChatMoreView extends LinearLayoutCompat {

    private RecyclerView mTabRvList;
    private OnMoreItemClickListener listener;
    private MoreDialogAdapter moreAdapter;

    /**
     * One list is reused by every fill. getList and showForPrivateChat clear it first, so each
     * refresh replaces the items and drops any counts set earlier.
     */
    private List<MoreMenuEntity> list = new ArrayList<>();

    /**
     * Of the arguments, only hasTicket changes the result: lucky box, then vote, then ticket if
     * hasTicket is true, then lucky draw, giving three or four items.
     */
    private List<MoreMenuEntity> getList(GroupSourceType sourceType, boolean isTeamOwner, boolean hasTicket) {

        list.clear();
        list.add(new MoreMenuEntity(R.drawable.icon_im_lucky_box, getContext().getString(R.string.lucky_box), MenuMoreEnum.LUCKY_BOX));
            list.add(new MoreMenuEntity(R.drawable.icon_im_vote, getContext().getString(R.string.vote), MenuMoreEnum.VOTE));

            if (hasTicket)
                list.add(new MoreMenuEntity(R.drawable.icon_im_ticket, getContext().getString(R.string.ticket), MenuMoreEnum.TICKET));
            list.add(new MoreMenuEntity(R.drawable.icon_im_lucky, getContext().getString(R.string.lucky_draw), MenuMoreEnum.LUCKY_DRAW));

        return list;
    }

    public ChatMoreView(@NonNull Context context) {
        super(context, null);
        init(context, null);
    }

    public ChatMoreView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ChatMoreView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Inflates with this view as the parent, so the layout's content is attached here, and
        // only the RecyclerView is kept.
        View rootView = ViewGroup.inflate(context, R.layout.layout_chatinput_more, this);
        mTabRvList = rootView.findViewById(R.id.tabRvList);
    }

    private void initTabRv() {
        GridLayoutManager manager = new GridLayoutManager(getContext(),4);
        mTabRvList.setLayoutManager(manager);
        moreAdapter = new MoreDialogAdapter();
        mTabRvList.setAdapter(moreAdapter);
        // The item is read from the adapter's data at click time, so it follows whichever list was
        // set last; with a null listener a tap does nothing.
        moreAdapter.setOnItemClickListener((adapter, view, position) -> {
            if(listener != null)
                listener.onItemListener(moreAdapter.getData().get(position).getMoreEnum());
        });
    }
    public class MoreDialogAdapter extends BaseQuickAdapter<MoreMenuEntity, BaseViewHolder> {

        public MoreDialogAdapter(){
            super(R.layout.item_more_tab);
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, MoreMenuEntity entity) {
            baseViewHolder.setText(R.id.tvTitle,entity.getName());
            baseViewHolder.setImageResource(R.id.ivIcon,entity.getIcon());

            MsgView msgView = baseViewHolder.getView(R.id.tvMsgTip);

            // Only whether count is above zero reaches the tip view, as 0 or -1, and the number
            // itself is never passed.
            msgView.setUnReadNum( entity.getCount() > 0 ? 0 : -1);
        }
    }
    /**
     * Sets the count on the first entry whose enum matches, then sends the list back to the
     * adapter. An empty list skips everything. After showForPrivateChat, only TRANSFER can match.
     */
    public void setUnReadCount(MenuMoreEnum type,int count){

        if(!list.isEmpty()){
            for (MoreMenuEntity entity:list){
                if(type == entity.getMoreEnum()) {
                    entity.setCount(count);
                    break;
                }
            }
            moreAdapter.setList(list);
        }

    }
    public void showForPrivateChat(){
        list.clear();
        list.add(new MoreMenuEntity(R.drawable.icon_transfer_money,getContext().getString(R.string.transfer_money), MenuMoreEnum.TRANSFER));
        moreAdapter.setList(list);
    }

    public void init(OnMoreItemClickListener listener) {

        initTabRv();
        this.listener = listener;
    }


    public void refreshView(GroupSourceType sourceType, boolean isTeamOwner, boolean hasTicket){

        moreAdapter.setList(getList( sourceType,  isTeamOwner,hasTicket));
    }
}
