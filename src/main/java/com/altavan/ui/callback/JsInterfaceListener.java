/*
 * Receives page bridge calls as a name plus a JSON message.
 */
package com.altavan.ui.callback;

public interface JsInterfaceListener {
      void jsPullUpMethod(String name,String message);
}
