// Stand-in for the QQ Connect SDK's error result; nothing here reads its fields.
package com.tencent.tauth;

public class UiError {
}
