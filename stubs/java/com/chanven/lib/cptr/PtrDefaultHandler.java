// Stand-in for chanven CommonPullToRefresh (not served by any registry here): handler base class.
package com.chanven.lib.cptr;

public abstract class PtrDefaultHandler implements PtrHandler {
}
