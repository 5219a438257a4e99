package welbelor;

/**
 * Inicia o AtorJogador que vai criar o tabuleiro e a view. Produto final: Jogo
 * WELBELOR virtual.
 *
 */
public class Welbelor {

    public static void main(String[] args) {
        // The constructor builds the view and board and shows the window.
        new AtorJogador();
    }
}
