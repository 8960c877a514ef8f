// Stand-in for Blood Magic's own altar recipe; only its type is needed here.
package wayoftime.bloodmagic.recipe;

public class RecipeBloodAltar {
}
