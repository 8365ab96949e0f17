/*
 * Two stateless singleton commands, Start and Stop, compared by reference.
 */
package app.effects;

public final class ToggleCommand extends Command {

   public static final ToggleCommand Start = new ToggleCommand();
   public static final ToggleCommand Stop = new ToggleCommand();
}
