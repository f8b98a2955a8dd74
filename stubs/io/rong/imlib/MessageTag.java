// Stand-in for RongCloud IMLib's io.rong.imlib.MessageTag: the object name and storage flags of a message type.
package io.rong.imlib;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Inherited
public @interface MessageTag {
    /** Not stored, not counted. */
    int NONE = 0;
    /** Stored in the conversation history. */
    int ISPERSISTED = 1;
    /** Stored and counted toward unread. */
    int ISCOUNTED = 2;

    String value();

    int flag() default NONE;
}
