/*
 * Drives a full copy of the game through its Swing window, as a user would, for the integration
 * tests. abre runs Welbelor.main and keeps the frame it opened. Component reads go through naTela
 * on the event thread, while clicks and menu choices are queued with invokeLater so a modal dialog
 * they open cannot block the test thread. espera polls a condition for up to ten seconds, and
 * responde uses it to wait for a JOptionPane owned by the frame, then answers it. The relay port
 * reaches the games only through the netgames.porta system property, so iniciaRelay or
 * portaSemServidor must run before conecta.
 */
package welbelor;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import servidor.ServidorRelay;

/**
 * Test helper: one copy of the game as a player runs it, driven through its window alone. Each
 * copy comes from a class loader of its own, so it has its own Proxy, as two programs would.
 */
final class Jogo {

    static {
        try {
            // Loaded before any window is up: loading it on the event thread while the toolkit's
            // own thread handles the pointer entering a new window deadlocks the two.
            Class.forName(MouseEvent.class.getName());
        } catch (ClassNotFoundException ex) {
            // Rethrown as an initializer error, so a failure here stops Jogo from loading at all.
            throw new ExceptionInInitializerError(ex);
        }
    }

    final JFrame janela;

    private Jogo(JFrame janela) {
        this.janela = janela;
    }

    /**
     * Points the games at a free port of this machine, where no relay listens yet.
     */
    static int portaSemServidor() throws IOException {
        // Binding port 0 lets the system pick a free port; closing the socket when the try ends
        // leaves that port free with nothing listening on it.
        try (ServerSocket livre = new ServerSocket(0)) {
            // The games read this property when they connect, so it covers every later conecta
            // until it is changed again.
            System.setProperty("netgames.porta", String.valueOf(livre.getLocalPort()));
            return livre.getLocalPort();
        }
    }

    /**
     * Starts the relay stand-in on a free port of this machine and points the games at it.
     */
    static void iniciaRelay() throws Exception {
        int porta = portaSemServidor();
        // The relay runs on a new free port each time, on its own thread, because its main keeps
        // serving.
        Thread relay = new Thread(() -> {
            try {
                ServidorRelay.main(new String[]{String.valueOf(porta)});
            } catch (IOException ex) {
                // Runnable cannot throw IOException, so the failure ends that thread as an
                // unchecked exception.
                throw new IllegalStateException(ex);
            }
        });
        // A daemon thread does not keep the JVM alive once the tests finish.
        relay.setDaemon(true);
        relay.start();
        // The relay counts as ready as soon as a plain socket can connect to its port; if that
        // takes more than ten seconds, the test fails.
        espera(() -> {
            try (Socket teste = new Socket("localhost", porta)) {
                return true;
            } catch (IOException ex) {
                return false;
            }
        });
    }

    /**
     * Starts a new copy of the game through its main, and finds the window it opened.
     */
    static Jogo abre() throws Exception {
        URL classes = Welbelor.class.getProtectionDomain().getCodeSource().getLocation();
        // The parent is the platform loader, not the application loader, so classes under that
        // location are loaded anew for each copy instead of being shared with the test.
        ClassLoader carregador = new URLClassLoader(new URL[]{classes}, ClassLoader.getPlatformClassLoader());
        // The frames that already exist are remembered so the frame this main opens can be told
        // apart.
        List<Frame> antes = List.of(Frame.getFrames());
        // The call goes through reflection because Welbelor from this loader is not the class the
        // test itself sees; the empty argument array is passed as one Object.
        Class.forName("welbelor.Welbelor", true, carregador).getMethod("main", String[].class)
                .invoke(null, (Object) new String[0]);
        // The frame must exist by the time main returns; the first frame not seen before is taken,
        // and if there is none the test fails.
        for (Frame janela : Frame.getFrames()) {
            if (!antes.contains(janela)) {
                return new Jogo((JFrame) janela);
            }
        }
        throw new AssertionError("nenhuma janela nova");
    }

    static void fechaTudo() throws Exception {
        // Every window in the JVM is disposed on the event thread, including the windows of other
        // copies and any open dialogs.
        naTela(() -> {
            for (Window w : Window.getWindows()) {
                w.dispose();
            }
            return null;
        });
    }

    /**
     * Conectar, as a user: types the name, then reads and closes the message that follows.
     */
    String conecta(String nome) throws Exception {
        // The menu click is only queued, so responde waits for the name prompt, types the name and
        // presses OK; aviso then waits for the message that follows.
        menu("Conectar");
        responde(0, nome);
        return aviso();
    }

    void menu(String item) throws Exception {
        JMenuItem opcao = naTela(() -> item(item));
        // Running doClick here would block the test thread inside a modal dialog until someone
        // closed it; queued, it lets the test go on to answer that dialog.
        SwingUtilities.invokeLater(opcao::doClick);
    }

    boolean habilitado(String item) throws Exception {
        return naTela(() -> item(item).isEnabled());
    }

    void clica(String casa) throws Exception {
        JLabel quadrado = naTela(() -> quadrados().get(numero(casa)));
        // A single left click at (10,10) inside the square, delivered straight to its listeners on
        // the event thread.
        SwingUtilities.invokeLater(() -> quadrado.dispatchEvent(new MouseEvent(quadrado,
                MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 10, 10, 1, false, MouseEvent.BUTTON1)));
    }

    /**
     * The image file a square shows, e.g. "back.png".
     */
    String icone(String casa) throws Exception {
        return naTela(() -> arquivo(quadrados().get(numero(casa))));
    }

    /**
     * The squares showing possiveis.png, in board order.
     */
    List<String> destacadas() throws Exception {
        return naTela(() -> {
            List<String> casas = new ArrayList<>();
            List<JLabel> quadrados = quadrados();
            // The list position i maps back to a name by row i / 8 and column i % 8; for example,
            // 35 gives casa43.
            for (int i = 0; i < quadrados.size(); i++) {
                if (arquivo(quadrados.get(i)).equals("possiveis.png")) {
                    casas.add("casa" + i / 8 + i % 8);
                }
            }
            return casas;
        });
    }

    /**
     * The texts of the labels around the board.
     */
    List<String> textos() throws Exception {
        return naTela(() -> {
            List<String> textos = new ArrayList<>();
            // Only direct children of the content pane are read, in component order, so the tests
            // can rely on index 0 and index 2 being the two players' names.
            for (Component c : janela.getContentPane().getComponents()) {
                if (c instanceof JLabel) {
                    textos.add(((JLabel) c).getText());
                }
            }
            return textos;
        });
    }

    boolean aguardandoResposta() throws Exception {
        return naTela(() -> {
            for (Window w : janela.getOwnedWindows()) {
                // The dialog is matched by its simple class name because JanelaDeAviso belongs to
                // the game's class loader, where an instanceof check from the test would fail.
                if (w.isShowing() && w.getClass().getSimpleName().equals("JanelaDeAviso")) {
                    return true;
                }
            }
            return false;
        });
    }

    /**
     * Waits for a message of this window, closes it and returns its text.
     */
    String aviso() throws Exception {
        // Pressing button 0 with no text closes a plain message with OK.
        return responde(0, null);
    }

    /**
     * Waits for a message or question of this window, types the text if one is given, presses the
     * button at that place (0 is OK or Yes, 1 is No) and returns what it said.
     */
    String responde(int botao, String texto) throws Exception {
        JOptionPane[] painel = new JOptionPane[1];
        // The found pane is stored in a one-element array because the lambda can only assign to an
        // effectively final holder.
        espera(() -> (painel[0] = naTela(this::dialogo)) != null);
        // Lets the dialog's own thread finish showing it before it is answered.
        Thread.sleep(200);
        return naTela(() -> {
            if (texto != null) {
                // The text goes into the first text field found inside the pane.
                componentes(painel[0], JTextField.class).get(0).setText(texto);
            }
            // Buttons are counted in component order, so the index must match the layout of the
            // dialog's options.
            componentes(painel[0], AbstractButton.class).get(botao).doClick();
            // String.valueOf also turns a message that is not a string into text.
            return String.valueOf(painel[0].getMessage());
        });
    }

    static void espera(Callable<Boolean> condicao) throws Exception {
        // The condition is checked before the deadline, so one that already holds returns at once;
        // any exception it throws reaches the caller unchanged.
        long fim = System.currentTimeMillis() + 10_000;
        while (!condicao.call()) {
            if (System.currentTimeMillis() > fim) {
                throw new AssertionError("a tela não chegou ao estado esperado");
            }
            Thread.sleep(50);
        }
    }

    private static <T> T naTela(Callable<T> leitura) throws Exception {
        // Wrapping the read in a FutureTask carries both its value and its exception back to the
        // test thread; get rethrows an exception wrapped in ExecutionException. Swing's
        // invokeAndWait throws an Error when called on the event thread itself, so naTela is only
        // for the test thread.
        FutureTask<T> tarefa = new FutureTask<>(leitura);
        SwingUtilities.invokeAndWait(tarefa);
        return tarefa.get();
    }

    private JOptionPane dialogo() {
        for (Window w : janela.getOwnedWindows()) {
            List<JOptionPane> paineis = componentes(w, JOptionPane.class);
            // Only a window that is showing counts, so a dialog already closed but still owned is
            // skipped; with no match the result is null and responde keeps waiting.
            if (w.isShowing() && !paineis.isEmpty()) {
                return paineis.get(0);
            }
        }
        return null;
    }

    private JMenuItem item(String texto) {
        // Only the first menu of the bar is searched, for an item whose text is exactly the one
        // given; if there is none, the test fails.
        JMenu opcoes = janela.getJMenuBar().getMenu(0);
        for (int i = 0; i < opcoes.getItemCount(); i++) {
            if (opcoes.getItem(i).getText().equals(texto)) {
                return opcoes.getItem(i);
            }
        }
        throw new AssertionError("sem o item " + texto);
    }

    /**
     * The 64 squares as the user sees them: row by row from the top, left to right.
     */
    private List<JLabel> quadrados() {
        // The board is taken as the first JPanel found in the content pane, depth-first.
        JPanel tabuleiro = componentes(janela.getContentPane(), JPanel.class).get(0);
        List<JLabel> quadrados = componentes(tabuleiro, JLabel.class);
        // Sorting by screen position gives row-major order whatever order the labels were added
        // in, which needs the window to be laid out already.
        quadrados.sort(Comparator.comparingInt(JLabel::getY).thenComparingInt(JLabel::getX));
        return quadrados;
    }

    private static int numero(String casa) {
        // Only the two digits after "casa" count: "casa43" gives 4 * 8 + 3 = 35, so names must
        // have exactly six characters with digits 0 to 7.
        return (casa.charAt(4) - '0') * 8 + casa.charAt(5) - '0';
    }

    private static String arquivo(JLabel quadrado) {
        // An ImageIcon built from a URL keeps that URL as its description, and the part after the
        // last slash is the file name, such as back.png.
        String imagem = ((ImageIcon) quadrado.getIcon()).getDescription();
        return imagem.substring(imagem.lastIndexOf('/') + 1);
    }

    /**
     * The search is depth-first: a matching component comes before its own children, and
     * containers that match are searched as well.
     */
    private static <T> List<T> componentes(Container dentro, Class<T> tipo) {
        List<T> achados = new ArrayList<>();
        for (Component c : dentro.getComponents()) {
            if (tipo.isInstance(c)) {
                achados.add(tipo.cast(c));
            }
            if (c instanceof Container) {
                achados.addAll(componentes((Container) c, tipo));
            }
        }
        return achados;
    }
}
