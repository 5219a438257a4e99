/*
 * Drives the Swing interface for one player. Menu and dialog actions call into Tabuleiro, and
 * Tabuleiro calls back here to redraw squares, switch menu options, show messages and ask about
 * restarts. Squares are identified by string names, and the image drawn on each is chosen from a
 * small numeric code that maps to the image paths held in the fields. A restart request opens a
 * notice in reiniciar, which reinicioAceito hides later when the reply arrives.
 */
package welbelor;

import br.ufsc.inf.leobr.cliente.exception.NaoJogandoException;

import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JOptionPane;

import model.Tabuleiro;

import net.RespostaReinicio;

import view.JanelaDeAviso;
import view.TabuleiroView;

/**
 * Essa classe seria a atorJogador ou a ator do GUI do jogo. Cria o tabuleiro e
 * a view.
 *
 */
public class AtorJogador {

    Tabuleiro tabuleiro;
    TabuleiroView tabV;
    String imgJog1 = "/imagens/imagem1.png";
    String imgJog2 = "/imagens/imagem2.png";
    String imgMarcada1 = "/imagens/marcada1.png";
    String imgMarcada2 = "/imagens/marcada2.png";
    String imgPossiveis = "/imagens/possiveis.png";
    String imgVazia = "/imagens/back.png";
    JanelaDeAviso informaReinicio;

    public AtorJogador() {
        // tabV is assigned first, so any callback from the Tabuleiro constructor into this object
        // finds the view already set.
        tabV = new TabuleiroView(this);
        tabuleiro = new Tabuleiro(this);
        tabV.setVisible(true);
    }

    public void informa(String mensagem) {
        JOptionPane.showMessageDialog(tabV, mensagem);
    }

    public void conectar() {
        // A cancelled dialog gives null: nothing is connected then.
        String nome = JOptionPane.showInputDialog(tabV, "Qual o seu nome?");
        if (nome == null) {
            return;
        }
        tabuleiro.conectar(nome);
        // The outcome of the connection is read back from tabuleiro after the call: isConectado
        // gives success and getMsg gives the text to show.
        boolean conectado = tabuleiro.isConectado();
        String msg = tabuleiro.getMsg();
        if (conectado) {
            setOpcaoMenu(false, true, false, true);
            informa(msg);
            tabV.setNomeJogadoresConectados("Aguardando partida...", "Aguardando partida...");
            tabV.setBemvindo(nome);
        } else {
            informa(tabuleiro.getMsg());
        }
    }

    public void iniciar() {
        tabuleiro.iniciar();
    }

    public void iniciaTabuleiro(String nome1, String nome2) {
        tabV.setNomeJogadoresConectados(nome1, nome2);
        // Each new match puts the two starting pieces on casa03 with imgJog1 and on casa74 with
        // imgJog2.
        tabV.insereRemoveSimbolo("casa03", imgJog1);
        tabV.insereRemoveSimbolo("casa74", imgJog2);
        setOpcaoMenu(false, false, true, true);
    }

    public void lance(String nomeCasa) {
        tabuleiro.lance(nomeCasa);
    }

    public void insereRemoveSimbolo(String nomeCasa, int numImag) {
        String img = getImg(numImag);
        tabV.insereRemoveSimbolo(nomeCasa, img);
    }

    private String getImg(int numImag) {
        String img = "";
        // Example: code 4 selects imgMarcada2, while a code outside 0 to 5 matches no case and
        // leaves img at its initial value.
        switch (numImag) {
            case 0:
                img = imgVazia;
                break;
            case 1:
                img = imgJog1;
                break;
            case 2:
                img = imgJog2;
                break;
            case 3:
                img = imgMarcada1;
                break;
            case 4:
                img = imgMarcada2;
                break;
            case 5:
                img = imgPossiveis;
                break;
        }
        return img;
    }

    public void setCasasPossiveis(ArrayList<String> nomCasasPoss) {
        // Draws imgPossiveis on every listed square; desmarcaCasas reverses this by drawing
        // imgVazia on the same list.
        for (String n : nomCasasPoss) {
            tabV.insereRemoveSimbolo(n, imgPossiveis);
        }
    }

    public void desmarcaCasas(ArrayList<String> nomCasasPoss) {
        for (String n : nomCasasPoss) {
            tabV.insereRemoveSimbolo(n, imgVazia);
        }
    }

    public void setOpcaoMenu(boolean btnC, boolean btnI, boolean btnR, boolean btnD) {
        tabV.setOpcaoMenu(btnC, btnI, btnR, btnD);
    }

    public void desconectar() {
        tabuleiro.desconectar();
        // After tabuleiro disconnects, only the first menu option is left enabled.
        setOpcaoMenu(true, false, false ,false);
    }

    public void reiniciar(boolean fimJogo) {
        try {
            tabuleiro.reiniciar(fimJogo);
            // The notice is created only if the request went out without NaoJogandoException, and
            // it is kept in informaReinicio so that reinicioAceito can hide it.
            informaReinicio = new JanelaDeAviso(tabV, true, "Solicitação de reinicio enviada!");
            informaReinicio.setVisible(true);
        } catch (NaoJogandoException ex) {
            informa(ex.getMessage());
            Logger.getLogger(AtorJogador.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    public void querReiniciar(boolean fimJogo) throws NaoJogandoException {
        int dialogResult = JOptionPane.showConfirmDialog(tabV, "Você gostaria de reiniciar a partida?", "Reiniciar", JOptionPane.YES_NO_OPTION);
        // On yes, the accepting reply is sent before aceitaReiniciar restarts the match locally;
        // on no, only the rejecting reply is sent.
        if (dialogResult == JOptionPane.YES_OPTION) {
            RespostaReinicio msg = new RespostaReinicio(true);
            tabuleiro.informaReinicio(msg);
            tabuleiro.aceitaReiniciar();
        } else { //se não, manda resposta rejeitando
            RespostaReinicio msg = new RespostaReinicio(false);
            tabuleiro.informaReinicio(msg);
        }
    }

    public void reinicioAceito(boolean resposta) {
        // Expects reiniciar to have created informaReinicio earlier; the notice is hidden before
        // the outcome is shown.
        informaReinicio.setVisible(false);
        if (resposta) {
            informa("Reinicio aceito!");
        }else{
            informa("Reinicio recusado!");
        }
    }

    public void encerraPartida(boolean venci, String nomeVencedor) {
        // Uses the same menu flags that iniciaTabuleiro sets.
        setOpcaoMenu(false, false, true, true);
        // venci chooses the message: false names nomeVencedor as the winner, and true
        // congratulates this player.
        if (!venci) {
            informa(nomeVencedor + " ganhou!");
        } else {
            informa("Parabéns, você ganhou!");
        }
    }

    public void limpaLabel(boolean advSaiu) {
        tabV.limpaLabel(advSaiu);
    }

}
