/*
 * Identifiers for more-menu actions, carried in MoreMenuEntity and reported on click.
 */
package cn.jiguang.imui.chatinput.more;

public enum  MenuMoreEnum {

      LUCKY_BOX
    , VOTE
    , SOLITAIRE
    , TICKET
    , LUCKY_DRAW
    , TRANSFER
}
