/*
 * Keeps the suspended state of BillingConnector.connectBilling in its fields so that call can be
 * resumed; invokeSuspend saves the incoming value and re-enters connectBilling with this object as
 * its continuation.
 */
package app.billing;

import android.app.Activity;

import app.browse.config.SectionSelectionCallback;

import billing.SubscriptionToBePurchased;

import app.purchase.PurchaseClient;

import app.coroutine.Continuation2;

public final class LoginContinuation extends Continuation2 {

   public Activity activity;

   public final BillingConnector caller;

   public int label;

   public PurchaseClient account;

   public Object result;

   public SectionSelectionCallback repository;

   public SubscriptionToBePurchased session;


   public LoginContinuation(BillingConnector caller, Continuation2 continuation2) {
      super(continuation2);
      this.caller = caller;

   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      // The sign bit is ORed into label before re-entry, so a label of 2 becomes 0x80000002 while
      // its low bits are kept.
      this.label |= Integer.MIN_VALUE;
      return this.caller.connectBilling(null, null, null, this);
   }
}
