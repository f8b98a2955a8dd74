// Stand-in for RongCloud IMKit's io.rong.imkit.conversation.messgelist.provider.MessageItemProviderConfig: which parts
// of the message row a provider shows.
package io.rong.imkit.conversation.messgelist.provider;

public class MessageItemProviderConfig {
    public boolean showPortrait = true;
    public boolean centerInHorizontal = false;
    public boolean showWarning = true;
    public boolean showProgress = true;
    public boolean showReadState = false;
    public boolean showContentBubble = true;
    public boolean showSummaryWithName = true;
}
