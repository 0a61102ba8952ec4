/*
 * Static, reassignable UI labels; PanelsTest expects the salveaza and adauga texts on the save
 * button.
 */
package unnamed;

public class aoZ {

	public static String salveaza = "Salveaza";
	public static String adauga = "Adauga";
	public static String atentie = "Atentie";
	public static String confirmare = "Confirmare";
	public static String nuPotContinua = "Nu pot continua";
	public static String eroare = "Eroare";
}
