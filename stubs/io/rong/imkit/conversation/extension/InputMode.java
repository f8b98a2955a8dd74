// Stand-in for RongCloud IMKit's io.rong.imkit.conversation.extension.InputMode: which input panel is showing.
package io.rong.imkit.conversation.extension;

public enum InputMode {
    TextInput, VoiceInput, EmoticonMode, PluginMode, MoreInputMode, NormalMode
}
