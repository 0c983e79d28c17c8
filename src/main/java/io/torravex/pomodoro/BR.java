package io.torravex.pomodoro;

/**
 * The data-binding variable ids of the app's layouts (what the data-binding compiler would write):
 * the *BindingImpl classes take 1 for "data" and 2 for "viewModel" in setVariable.
 */
public class BR {
  public static final int _all = 0;

  public static final int data = 1;

  public static final int viewModel = 2;
}
