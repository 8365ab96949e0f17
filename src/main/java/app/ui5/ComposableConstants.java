/*
 * Holds two shared ComposableBlock instances that are built once at class load, one wrapping a
 * ComposeLambda and the other a ComposeLambdaDispatcher; PreviewParameters reuses NO_CONTENT.
 */
package app.ui5;

import app.composable.ComposableBlock;

import app.navigation4.ComposeLambda;

import app.codec2.ComposeLambdaDispatcher;

public abstract class ComposableConstants {
   
   public static final ComposableBlock ICON_CONTENT;
   public static final ComposableBlock NO_CONTENT;
   static {
      ComposeLambda block = new ComposeLambda(8);
      ICON_CONTENT = new ComposableBlock(block, false, 47833492);
      ComposeLambdaDispatcher dispatcher = new ComposeLambdaDispatcher(11);
      NO_CONTENT = new ComposableBlock(dispatcher, false, 704628764);
   }
}
