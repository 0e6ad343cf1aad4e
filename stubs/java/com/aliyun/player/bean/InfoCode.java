// Stand-in for the Aliyun player SDK (not served by any registry here): kinds of info events.
package com.aliyun.player.bean;

public enum InfoCode { CurrentPosition, BufferedPosition }
