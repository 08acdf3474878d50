/*
 * Declares a single hook that receives a MyAppWidgetReceiver for field injection.
 */
package de.telrovel.budgettracker.receiver;

public interface MyAppWidgetReceiver_GeneratedInjector {
  void injectMyAppWidgetReceiver(MyAppWidgetReceiver myAppWidgetReceiver);
}
