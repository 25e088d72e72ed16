/*
 * One shared function object that maps a SupportMessage to the text of its converted app entity;
 * Practice uses it to reduce messages to strings.
 */
package it.melvaro.moonshotdev.contacts.cache;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class MessageCodeMapper extends Lambda<String> implements Function1<SupportMessage, String> {
   public static final MessageCodeMapper INSTANCE;

   @Override
   public final String invoke(SupportMessage it) {
      return it.toAppEntity().getText();
   }

   MessageCodeMapper() {
      super(1);
   }

   static {
      INSTANCE = new MessageCodeMapper();
   }
}
